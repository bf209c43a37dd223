// Stands in for DataFixerUpper's Codec: turns a value into a plain tree (maps, lists, numbers,
// booleans and strings) and back, in place of DynamicOps.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public interface Codec<A> {
    Codec<Float> FLOAT = of(value -> value, data -> ((Number) data).floatValue());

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

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return new MapCodec<>(name, this, Optional.of(fallback));
    }
}
