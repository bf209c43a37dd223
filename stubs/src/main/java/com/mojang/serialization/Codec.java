// Stands in for DataFixerUpper's Codec: turns a value into a plain tree (maps, lists, numbers,
// booleans, strings and byte arrays) and back; a DynamicOps carries that tree into its format.
package com.mojang.serialization;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public interface Codec<A> {
    Codec<Float> FLOAT = of(value -> value, data -> ((Number) data).floatValue());
    Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());
    Codec<Long> LONG = of(value -> value, data -> ((Number) data).longValue());
    // A boolean may come back as a number (NBT keeps booleans as bytes).
    Codec<Boolean> BOOL = of(value -> value, data -> data instanceof Number number ? number.intValue() != 0 : (Boolean) data);
    // Bytes travel as a copied byte array.
    Codec<ByteBuffer> BYTE_BUFFER = of(value -> {
        byte[] bytes = new byte[value.remaining()];
        value.duplicate().get(bytes);
        return bytes;
    }, data -> ByteBuffer.wrap(((byte[]) data).clone()));

    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(java.util.function.Function<A, Object> encoder, java.util.function.Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object data) {
                return decoder.apply(data);
            }
        };
    }

    // A value the tree or the format cannot hold comes back as an error result.
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        try {
            return DataResult.success(ops.fromTree(encode(value)));
        } catch (RuntimeException e) {
            return DataResult.error(String.valueOf(e.getMessage()));
        }
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(decode(ops.toTree(input)));
        } catch (RuntimeException e) {
            return DataResult.error(String.valueOf(e.getMessage()));
        }
    }

    default Codec<List<A>> listOf() {
        return of(values -> {
            List<Object> out = new ArrayList<>();
            for (A value : values) {
                out.add(encode(value));
            }
            return out;
        }, data -> {
            List<A> out = new ArrayList<>();
            for (Object item : (List<?>) data) {
                out.add(decode(item));
            }
            return List.copyOf(out);
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this, Optional.empty());
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((into, value) -> value.ifPresent(v -> into.put(name, encode(v))),
                from -> from.containsKey(name) ? Optional.of(decode(from.get(name))) : Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return new MapCodec<>(name, this, Optional.of(fallback));
    }
}
