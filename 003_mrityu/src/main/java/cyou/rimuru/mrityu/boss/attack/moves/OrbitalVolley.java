package cyou.rimuru.mrityu.boss.attack.moves;

import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IIll;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;

public final class OrbitalVolley {
    public static final int RING_COUNT = intConstant0();
    public static final int DELAY_A = intConstant1();
    public static final int DELAY_B = intConstant2();
    public static final int DELAY_C = intConstant3();
    public static final double WIDTH = 1.5;
    public static final double DAMAGE_SCALE = 1.1;
    public static final double MAX_ENERGY = 256.0;
    public static final double HEIGHT = 24.0;
    public static final double RADIUS = 10.0;
    public static final double SCALE_A = 1.4;
    public static final double SCALE_B = 1.5;
    public static final double ANGLE = Math.toDegrees(0.2);
    public static final int STEPS = intConstant4();
    private static final double TRAIL = 4.0;
    private static final double SPREAD = 12.0;
    private static final float SPEED_A = 0.04F;
    private static final float SPEED_B = 0.02F;
    private static final double PULSE = 1.5;
    private static final double KNOCKBACK = 6.0;
    private static final float SIZE = 8.0F;
    private static final double GLOW = 1.5;
    private static final double LIFETIME = 22.0;

    private OrbitalVolley() {}

    public static void attack(IlIl host) {
        IlII.IIIl builder = IlII.do__21(IlII.IllI.for_, 9,
                stringConstant8()).do__2(stringConstant6(), stringConstant7()).do__3(
                        stringConstant5()).do__4(50).if_(60).do__5(vectorFor(-50));
        addRings(builder, new int[]{9, 17, 25}, new float[]{4.0F, 4.0F, 4.0F});
        builder.for_(2).do__4(46).do__5(vectorFor(-46));
        addRings(builder, new int[]{9, 16, 23, 30}, new float[]{3.0F, 3.0F, 3.0F, 3.0F});
        builder.do__7();
        for (int side = 0; side < 2; ++side) {
            if (side == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            builder.do__14(9, OrbitalVolley::emit);
        }
        host.do__6(builder.do__7()
                .if__4(3, 4)
                .try_()
                .byte_().do__17(IlII.IIll.int_, 0.0F, (float) HEIGHT,
                        (float) PULSE, SIZE, 8.0F, -40.0F, 0.0F,
                        SPEED_A, SPEED_B).case_());
    }

    private static void addRings(IlII.IIIl builder, int[] milestones, float[] progresses) {
        for (int side = 0; side < 2; ++side) {
            if (side == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            for (int index = 0; index < milestones.length; ++index) {
                final int ringIndex = index;
                builder.do__12(milestones[index], 232, ring -> buildRing(ring, ringIndex),
                        progresses[index], 0.0, 0);
            }
        }
    }

    private static IIII vectorFor(int start) {
        return IIII.do__2(start, 0.0F)
                .if__2(0.0, SCALE_A, -RADIUS);
    }

    private static II1l buildRing(IlII.II11 ring, int milestone) {
        double[] angles = computeAngles(
                ring.do__7() * longConstant9() + longConstant10(),
                milestone, new double[3]);
        II1l.IlII geometry = new II1l.IlII(0, WIDTH, DAMAGE_SCALE,
                MAX_ENERGY, PULSE, TRAIL, SPREAD, angles, ANGLE);
        if (milestone > 0) {
            return geometry;
        }
        return new II1l.IlI1(new II1l[]{
                geometry,
                new II1l.IIl1(0, WIDTH)});
    }

    public static double[] computeAngles(long seed, int milestone, double[] output) {
        int stream = IIll.do__3(seed);
        double root = 360.0 * IIll.do__2(0, 0, stream, 0);
        double shift = randomSign(seed) * milestone;
        for (int index = 0; index < 3; ++index) {
            output[index] = II1l.do__17(root
                    + index * 360.0 / 3.0
                    + 22.0 * 2.0
                    * (IIll.do__2(index + 1, 0, stream, 2) - 0.5) + shift);
        }
        return output;
    }

    public static double randomSign(long seed) {
        int stream = IIll.do__3(seed);
        return IIll.do__2(0, 0, stream, 1) < 0.5 ? -ANGLE : ANGLE;
    }

    private static void emit(IlII.II11 ring) {
        class_243[] pendingGlows = ring.do__3();
        if (pendingGlows != null && pendingGlows.length != 0 && pendingGlows[0] != null) {
            IIIl.do__5(ring.do_(), pendingGlows[0],6.0,
                    4);
            return;
        }
    }

    private static int intConstant0() {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", int.class, "");
                cell = Linkage.keep(0, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0, null, error);
            }
        }
        return (int) cell.get();
    }

    private static java.lang.invoke.MethodHandle constantHandle() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                java.lang.invoke.MethodHandle bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(OrbitalVolley.class, "", constantType());
                cell = Linkage.keep(1, bootstrap, null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(1, null, error);
            }
        }
        return (java.lang.invoke.MethodHandle) cell.get();
    }

    private static java.lang.invoke.MethodType constantType() {
        Class<?>[] parameters = new Class<?>[]{java.lang.invoke.MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return java.lang.invoke.MethodType.methodType(Object.class, parameters);
    }

    // Decodes an encoded constant with a key derived from the caller class and the requested name.
    private static Object hC(java.lang.invoke.MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x1746D265;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; ++index) {
            key = key * 1103515245 + 12345;
            chars[index] ^= key >>> 16;
        }
        if (type == long.class) {
            long value = ((long) chars[0]) << 48;
            value |= ((long) chars[1]) << 32;
            value |= ((long) chars[2]) << 16;
            return value | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    // Caches each lazily linked value, or the error its linking raised.
    private static final class Linkage {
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

        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                if (!((java.lang.invoke.CallSite) site).getTarget().type().equals(arguments[2])) {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object constant = bootstrap.invokeWithArguments(arguments);
                return java.lang.invoke.MethodHandles.identity((Class<?>) arguments[2]).invoke(constant);
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            LinkageError failure = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                failure = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(cause.getMessage());
            }
            failure.initCause(cause.getCause() == null ? cause : cause.getCause());
            return failure;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
    }

    private static String stringConstant8() {
        Linkage cell = Linkage.cells.get(9);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, "");
                cell = Linkage.keep(9, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(9, null, error);
            }
        }
        return (String) cell.get();
    }

    private static String stringConstant7() {
        Linkage cell = Linkage.cells.get(8);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, "");
                cell = Linkage.keep(8, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(8, null, error);
            }
        }
        return (String) cell.get();
    }

    private static String stringConstant6() {
        Linkage cell = Linkage.cells.get(7);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, "");
                cell = Linkage.keep(7, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(7, null, error);
            }
        }
        return (String) cell.get();
    }

    private static String stringConstant5() {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", String.class, "");
                cell = Linkage.keep(6, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(6, null, error);
            }
        }
        return (String) cell.get();
    }

    private static int intConstant1() {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", int.class, "");
                cell = Linkage.keep(2, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(2, null, error);
            }
        }
        return (int) cell.get();
    }

    private static int intConstant2() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", int.class, "");
                cell = Linkage.keep(3, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(3, null, error);
            }
        }
        return (int) cell.get();
    }

    private static int intConstant3() {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", int.class, "");
                cell = Linkage.keep(4, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(4, null, error);
            }
        }
        return (int) cell.get();
    }

    private static int intConstant4() {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", int.class, "");
                cell = Linkage.keep(5, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(5, null, error);
            }
        }
        return (int) cell.get();
    }

    private static long longConstant9() {
        Linkage cell = Linkage.cells.get(10);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, "");
                cell = Linkage.keep(10, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(10, null, error);
            }
        }
        return (long) cell.get();
    }

    private static long longConstant10() {
        Linkage cell = Linkage.cells.get(11);
        if (cell == null) {
            try {
                Object value = Linkage.constant(constantHandle(), java.lang.invoke.MethodHandles.lookup(), "", long.class, "");
                cell = Linkage.keep(11, value, null);
            } catch (LinkageError error) {
                cell = Linkage.keep(11, null, error);
            }
        }
        return (long) cell.get();
    }
}
