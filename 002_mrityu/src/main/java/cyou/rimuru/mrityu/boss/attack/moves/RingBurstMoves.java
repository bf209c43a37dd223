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
import net.minecraft.class_243;

/**
 * Ring attack: several damage circles placed around a point, built in two
 * phases with slightly different ring counts and thickness.
 */
public final class RingBurstMoves {

    public static final String ID = stringConstant0();

    public static final double BASE_RADIUS = 8.0D;
    public static final double MAX_RADIUS = 14.0D;

    private static final double JITTER = 0.3D;
    private static final double RANGE = 64.0D;
    private static final double TWO_PI = Math.PI * 2.0D;

    public static int ringCount(int phase) {
        return phase >= 2 ? 4 : 5;
    }

    public static double ringThickness(int phase) {
        return phase >= 2 ? 2.5D : 3.0D;
    }

    /** Fills {@code out} with ring center offsets as flattened x/z pairs and returns how many were written. */
    public static int fillPoints(long seed, int phase, double[] out) {
        int rings = Math.min(ringCount(phase), out.length / 2);
        int salt = IIll.do__3(seed);
        double rotation = TWO_PI * IIll.do__2(0, 0, salt, 5);
        for (int i = 0; i < rings; i++) {
            double angle = rotation + (TWO_PI * (i + (IIll.do__2(i, 1, salt, 6) - 0.5D) * JITTER)) / rings;
            double distance = BASE_RADIUS + (MAX_RADIUS - BASE_RADIUS) * IIll.do__2(i, 1, salt, 7);
            out[2 * i] = Math.cos(angle) * distance;
            out[2 * i + 1] = Math.sin(angle) * distance;
        }
        return rings;
    }

    public static void attack(IlIl base) {
        IlII.IIIl builder = IlII.do__21(IlII.IllI.for_, 10, stringConstant4())
                .do__2(stringConstant2(), stringConstant3()).do__3(stringConstant1())
                .do__4(48).if_(72)
                .do__5(IIII.do__2(-44, 0.0F));
        addRings(builder, 1);
        builder.for_(2)
                .do__4(44).if_(72)
                .do__5(IIII.do__2(-44, 0.0F));
        addRings(builder, 2);

        base.do__6(builder.do__7()
                .if__4(3, 4).int__2().new_().try_().byte_().case_());
    }

    private static void addRings(IlII.IIIl builder, int phase) {
        for (int ring = 0; ring < 2; ring++) {
            if (ring == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            builder.do__12(0, 12,
                    ctx -> ringShape(ctx, phase), 20.0F, 0.0D, 0);
            builder.do__14(0, ctx -> applyHit(ctx, phase));
        }
    }

    private static II1l ringShape(IlII.II11 ctx, int phase) {
        double[] points = new double[10];
        int count = fillPoints(
                ctx.do__7() * longConstant5() + longConstant6(), phase, points);
        class_243[] shape = new class_243[count];
        for (int i = 0; i < count; i++) {
            shape[i] = new class_243(points[2 * i], 0.0D, points[2 * i + 1]);
        }
        return new II1l.II1I(0, shape, ringThickness(phase), false, 256.0D);
    }

    private static void applyHit(IlII.II11 ctx, int phase) {
        class_243[] active = ctx.do__3();
        class_243 origin = active == null || active.length == 0 ? null : active[0];
        if (origin == null) {
            return;
        }
        double[] rings = new double[10];
        int count = fillPoints(
                ctx.do__7() * longConstant7() + longConstant8(), phase, rings);
        double thickness = ringThickness(phase);
        IIIl.do__9(ctx.do_(), origin,
                RANGE, (dx, dz) -> {
                    for (int i = 0; i < count; i++) {
                        double h = Math.hypot(dx + 0.5D - origin.field_1352 - rings[2 * i],
                                dz + 0.5D - origin.field_1350 - rings[2 * i + 1]);
                        if (h <= thickness) {
                            return true;
                        }
                    }
                    return false;
                });
    }

    // Decodes the string and long constants resolved below.
    private static Object rmv(MethodHandles.Lookup lookup, String invokeName,
                              Class constantType, String encoded) {
        int seed = (lookup.lookupClass().getName().hashCode() * 31
                + invokeName.hashCode()) ^ 0x18969A1E;
        char[] data = encoded.toCharArray();
        for (int i = 0; i < data.length; i++) {
            seed = seed * 0x41C64E6D + 0x3039;
            data[i] ^= (char) (seed >>> 16);
        }
        if (constantType == long.class) {
            return (long) data[0] << 48 | (long) data[1] << 32 | (long) data[2] << 16 | data[3];
        }
        if (constantType == int.class) {
            return data[0] << 16 | data[1];
        }
        return new String(data).intern();
    }

    // @formatter:off
    // Lazily resolved constants, cached per slot.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int address, Object value, LinkageError error) {
            Linkage created = new Linkage(value, error);
            cells.compareAndSet(address, null, created);
            return cells.get(address);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private static MethodType $bootstrapType() {
        Class<?>[] parameters = new Class<?>[4];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = Class.class;
        parameters[3] = String.class;
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodHandle $bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(RingBurstMoves.class, "",
                        $bootstrapType()), null);
            } catch (ReflectiveOperationException thrown) {
                linked = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError thrown) {
                linked = Linkage.keep(1, null, thrown);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static String stringConstant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(0, null, thrown);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(2, null, thrown);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(3, null, thrown);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(4, null, thrown);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", String.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(5, null, thrown);
            }
        }
        return (String) linked.get();
    }

    private static long longConstant5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(6, null, thrown);
            }
        }
        return (long) linked.get();
    }

    private static long longConstant6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(7, null, thrown);
            }
        }
        return (long) linked.get();
    }

    private static long longConstant7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(8, null, thrown);
            }
        }
        return (long) linked.get();
    }

    private static long longConstant8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant($bootstrapHandle(), MethodHandles.lookup(),
                        "", long.class, ""), null);
            } catch (LinkageError thrown) {
                linked = Linkage.keep(9, null, thrown);
            }
        }
        return (long) linked.get();
    }
    // @formatter:on
    private RingBurstMoves() {
    }
}
