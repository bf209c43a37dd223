// Stands in for DataFixerUpper's RecordCodecBuilder: a record's fields, each with its getter,
// written to and read from one map.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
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

    // The fields of a record laid inline into the map of the record that holds it.
    @SuppressWarnings("unchecked")
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, Codec<O>> builder) {
        Codec<O> codec = builder.apply(new Instance<>());
        return MapCodec.of((into, value) -> into.putAll((Map<String, Object>) codec.encode(value)), codec::decode);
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

        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            return new P2<>(f1, f2);
        }

        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }

        public <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16> group(
                RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
                RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
                RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9,
                RecordCodecBuilder<O, T10> f10, RecordCodecBuilder<O, T11> f11, RecordCodecBuilder<O, T12> f12,
                RecordCodecBuilder<O, T13> f13, RecordCodecBuilder<O, T14> f14, RecordCodecBuilder<O, T15> f15,
                RecordCodecBuilder<O, T16> f16) {
            return new P16<>(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16);
        }
    }

    public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function<T1, O> make) {
            return record(map -> make.apply(f1.read(map)), f1);
        }
    }

    public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> make) {
            return record(map -> make.apply(f1.read(map), f2.read(map)), f1, f2);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> make) {
            return record(map -> make.apply(f1.read(map), f2.read(map), f3.read(map)), f1, f2, f3);
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
            RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> make) {
            return record(map -> make.apply(f1.read(map), f2.read(map), f3.read(map), f4.read(map), f5.read(map)), f1, f2, f3, f4, f5);
        }
    }

    public record P16<O, T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16>(
            RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4,
            RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6, RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8,
            RecordCodecBuilder<O, T9> f9, RecordCodecBuilder<O, T10> f10, RecordCodecBuilder<O, T11> f11,
            RecordCodecBuilder<O, T12> f12, RecordCodecBuilder<O, T13> f13, RecordCodecBuilder<O, T14> f14,
            RecordCodecBuilder<O, T15> f15, RecordCodecBuilder<O, T16> f16) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance,
                Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, O> make) {
            return record(map -> make.apply(f1.read(map), f2.read(map), f3.read(map), f4.read(map), f5.read(map), f6.read(map), f7.read(map),
                    f8.read(map), f9.read(map), f10.read(map), f11.read(map), f12.read(map), f13.read(map),
                    f14.read(map), f15.read(map), f16.read(map)),
                    f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16);
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }

    public interface Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14,
                T15 t15, T16 t16);
    }
}
