package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IIll;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.world.phys.Vec3;

public final class IIlI {
    public static final int do_ = constant0();
    public static final double do__2 = 1.0;
    public static final double if_ = 64.0;
    public static final double for_ = 250.0;
    public static final double int_ = 17.9;
    private static final double SETTINGS_VALUE = 12.0;
    private static final double STRIKE_RANGE = 128.0;

    private IIlI() {}

    public static void do_(IlIl attack) {
        IlII.IIIl builder = IlII.do__21(IlII.IllI.for_, 4, constant4()).do__2(constant2(), constant3())
                .do__3(constant1()).do__4(44).if_(72).do__5(IIII.if_(-44));
        addWave(builder, 1, new int[]{0}, new float[]{20.0f});
        builder.for_(2).do__4(42).if_(72).do__5(IIII.if_(-42));
        addWave(builder, 2, new int[]{0, 18}, new float[]{10.0f, 10.0f});
        builder.for_(3).do__4(40).if_(90).do__5(IIII.if_(-40));
        addWave(builder, 3, new int[]{0, 16, 32}, new float[]{7.0f, 7.0f, 6.0f});
        builder.for_(4).do__4(40).if_(90).do__5(IIII.if_(-40));
        addWave(builder, 4, new int[]{0, 16, 32}, new float[]{7.0f, 7.0f, 6.0f});
        attack.do__6(builder.do__7().if__4(1, 2, 3, 4).int__2().new_().try_().byte_().case_());
    }

    public static double do__2(int stage) {
        return (stage >= 4) ? 8.0 : 9.0;
    }

    public static double if_(int stage) {
        return (stage >= 4) ? 1.5 : 2.0;
    }

    public static int do__3(int stage) {
        return (int) (do__2(stage) / 2.0);
    }

    public static Vec3 do__4(Vec3 vec3, int stage, int index) {
        int offset = do__3(stage) * index;

        return vec3.add(offset, 0.0, offset);
    }

    public static int do__5(long seed, int index) {
        int base = IIll.do__3(seed);

        return (index == 0) ? base : IIll.do_(index, constant5(), base);
    }

    private static II1l.IlIl settings(int stage, int seed) {
        return new II1l.IlIl(0, seed, do__2(stage), if_(stage), 1.0, 64.0, 250.0, 17.9, false, 12.0, 0, 0.0, 0.0);
    }

    // Registers each strike of a wave twice, once per builder branch.
    private static void addWave(IlII.IIIl builder, int stage, int[] ticks, float[] amounts) {
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            for (int k = 0; k < ticks.length; k++) {
                int index = k;

                builder.do__12(ticks[k], 26, context -> createMarker(context, stage, index), amounts[k], 0.0, 0);
                builder.do__14(ticks[k], context -> fireStrike(context, stage, index));
            }
        }
    }

    private static II1l createMarker(IlII.II11 context, int stage, int index) {
        return new II1l.IIIl(do__4(origin(context), stage, index),
                settings(stage, do__5(context.do__7() * constant6() + constant7(), index)));
    }

    private static void fireStrike(IlII.II11 context, int stage, int index) {
        Vec3 target = do__4(origin(context), stage, index);

        IIIl.do__8(context.do_(), settings(stage, do__5(context.do__7() * constant8() + constant9(), index)),
                context.do__2(), new Vec3[]{target}, 128.0);
    }

    // First stored position if present, otherwise the fallback position from the context.
    private static Vec3 origin(IlII.II11 context) {
        Vec3[] vec3s = context.do__3();

        return vec3s != null && vec3s.length > 0 && vec3s[0] != null ? vec3s[0] : context.do__2().for__2();
    }

    // Bootstrap that decodes an encoded constant into a long, an int or a string.
    private static Object pS(MethodHandles.Lookup lookup, String name, Class<?> clazz, String shadow) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x4B267F31;

        char[] encrypted = shadow.toCharArray();

        for (int i = 0; i < encrypted.length; i++) {
            seed = seed * 1103515245 + 12345;
            encrypted[i] ^= (char) (seed >>> 16);
        }

        if (clazz == Long.TYPE) {
            return ((long) encrypted[0] << 48) | ((long) encrypted[1] << 32) | ((long) encrypted[2] << 16) | (long) encrypted[3];
        }

        if (clazz == Integer.TYPE) {
            return (encrypted[0] << 16) | encrypted[1];
        }

        return new String(encrypted).intern();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(
            Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class
        );
    }

    private static int constant0() {
        Linkage linkage = Linkage.cells.get(0);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    0,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        Integer.TYPE,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(0, null, err);
            }
        }

        return (int) linkage.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    1,
                    MethodHandles.lookup()
                        .findStatic(IIlI.class, "", bootstrapType()),
                    null
                );
            } catch (ReflectiveOperationException err) {
                linkage = Linkage.keep(1, null, Linkage.failure(err));
            } catch (LinkageError err) {
                linkage = Linkage.keep(1, null, err);
            }
        }

        return (MethodHandle) linkage.get();
    }

    private static String constant1() {
        Linkage linkage = Linkage.cells.get(2);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    2,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(2, null, err);
            }
        }

        return (String) linkage.get();
    }

    private static String constant2() {
        Linkage linkage = Linkage.cells.get(3);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    3,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(3, null, err);
            }
        }

        return (String) linkage.get();
    }

    private static String constant3() {
        Linkage linkage = Linkage.cells.get(4);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    4,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(4, null, err);
            }
        }

        return (String) linkage.get();
    }

    private static String constant4() {
        Linkage linkage = Linkage.cells.get(5);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    5,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        String.class,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(5, null, err);
            }
        }

        return (String) linkage.get();
    }

    private static int constant5() {
        Linkage linkage = Linkage.cells.get(6);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    6,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        Integer.TYPE,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(6, null, err);
            }
        }

        return (int) linkage.get();
    }

    private static long constant6() {
        Linkage linkage = Linkage.cells.get(7);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    7,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        Long.TYPE,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(7, null, err);
            }
        }

        return (long) linkage.get();
    }

    private static long constant7() {
        Linkage linkage = Linkage.cells.get(8);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    8,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        Long.TYPE,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(8, null, err);
            }
        }

        return (long) linkage.get();
    }

    private static long constant8() {
        Linkage linkage = Linkage.cells.get(9);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    9,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        Long.TYPE,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(9, null, err);
            }
        }

        return (long) linkage.get();
    }

    private static long constant9() {
        Linkage linkage = Linkage.cells.get(10);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                    10,
                    Linkage.constant(
                        bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        Long.TYPE,
                        ""
                    ),
                    null
                );
            } catch (LinkageError err) {
                linkage = Linkage.keep(10, null, err);
            }
        }

        return (long) linkage.get();
    }

    // Lazily resolved constants; each cell keeps either the value or the linkage error.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));

            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }

            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);

                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }

                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }

                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }

            LinkageError linkageError = new IncompatibleClassChangeError(thrown.getMessage());

            if (thrown instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(thrown.getMessage());
            }

            linkageError.initCause(thrown.getCause() == null ? thrown : thrown.getCause());

            return linkageError;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
