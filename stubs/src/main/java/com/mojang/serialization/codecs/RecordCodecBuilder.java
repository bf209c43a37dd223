// Stands in for DataFixerUpper's RecordCodecBuilder: a record's fields, each with its getter,
// written to and read from one map.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(Map<String, Object> into, O value) {
        field.write(into, getter.apply(value));
    }

    private F read(Map<String, Object> from) {
        return field.read(from);
    }

    @SuppressWarnings("unchecked")
    private static <O> Codec<O> record(Function<Map<String, Object>, O> read, RecordCodecBuilder<O, ?>... fields) {
        return Codec.of(value -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (RecordCodecBuilder<O, ?> field : fields) {
                field.write(out, value);
            }
            return out;
        }, data -> read.apply((Map<String, Object>) data));
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
            return new P1<>(f1);
        }

        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function<T1, O> make) {
            return record(map -> make.apply(f1.read(map)), f1);
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> make) {
            return record(map -> make.apply(f1.read(map), f2.read(map), f3.read(map), f4.read(map), f5.read(map)), f1, f2, f3, f4, f5);
        }
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }
}
