// Stands in for DataFixerUpper's MapCodec: one named field of a record's map.
package com.mojang.serialization;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;
    private final Optional<A> fallback;

    MapCodec(String name, Codec<A> codec, Optional<A> fallback) {
        this.name = name;
        this.codec = codec;
        this.fallback = fallback;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void write(Map<String, Object> into, A value) {
        into.put(name, codec.encode(value));
    }

    public A read(Map<String, Object> from) {
        Object data = from.get(name);
        if (data != null) {
            return codec.decode(data);
        }
        return fallback.orElseThrow(() -> new IllegalArgumentException("No key " + name));
    }
}
