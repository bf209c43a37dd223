// Stands in for DataFixerUpper's MapCodec: a value written into, and read from, a record's map
// (one named field, or the fields of a whole record laid inline).
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class MapCodec<A> {
    private final BiConsumer<Map<String, Object>, A> writer;
    private final Function<Map<String, Object>, A> reader;

    MapCodec(String name, Codec<A> codec, Optional<A> fallback) {
        this((into, value) -> into.put(name, codec.encode(value)), from -> {
            Object data = from.get(name);
            if (data != null) {
                return codec.decode(data);
            }
            return fallback.orElseThrow(() -> new IllegalArgumentException("No key " + name));
        });
    }

    private MapCodec(BiConsumer<Map<String, Object>, A> writer, Function<Map<String, Object>, A> reader) {
        this.writer = writer;
        this.reader = reader;
    }

    public static <A> MapCodec<A> of(BiConsumer<Map<String, Object>, A> writer, Function<Map<String, Object>, A> reader) {
        return new MapCodec<>(writer, reader);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new MapCodec<>((into, value) -> writer.accept(into, from.apply(value)), map -> to.apply(reader.apply(map)));
    }

    @SuppressWarnings("unchecked")
    public Codec<A> codec() {
        return Codec.of(value -> {
            Map<String, Object> out = new LinkedHashMap<>();
            writer.accept(out, value);
            return out;
        }, data -> reader.apply((Map<String, Object>) data));
    }

    public void write(Map<String, Object> into, A value) {
        writer.accept(into, value);
    }

    public A read(Map<String, Object> from) {
        return reader.apply(from);
    }
}
