package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IIll;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;

public final class IIII {

    public static final String NAME = stringConstant0();
    public static final int COUNT = intConstant1();
    public static final int DELAY = intConstant2();
    public static final int LIMIT = intConstant3();
    public static final double ANGLE = Math.toDegrees(0.28);

    private static final double LONG_RANGE = 12.0;
    private static final double MID_RANGE = 7.0;
    private static final double SHORT_RANGE = 4.0;
    private static final double RIGHT_ANGLE = 90.0;
    private static final double JITTER_RANGE = 10.0;
    private static final double RADIUS = 1.2;
    private static final double SHORT_REACH = 4.0;
    private static final double LONG_REACH = 12.0;
    private static final double HALF_WIDTH = 0.75;
    private static final double UNIT = 1.0;

    private IIII() {}

    public static void do_(IlIl target) {
        IlII.IIIl builder = IlII.do__21(IlII.IllI.if_, 11, stringConstant7())
                .do__2(stringConstant5(), stringConstant6())
                .do__3(stringConstant4())
                .do__4(30)
                .if_(72)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0F));
        int[] xs0 = {0, 16};
        int[] ys0 = {40, 24};
        float[] size0 = {5.0F, 5.0F};
        addLayers(builder, xs0, ys0, size0, 32, 7.0F);
        builder.for_(2)
                .do__4(26)
                .if_(80)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0F));
        int[] xs1 = {0, 16, 24};
        int[] ys1 = {44, 28, 20};
        float[] size1 = {4.0F, 4.0F, 4.0F};
        addLayers(builder, xs1, ys1, size1, 36, 5.0F);
        target.do__6(builder.do__7().if__4(3, 4).byte_().case_());
    }

    public static double rangeFor(int index) {
        return index <= 0 ? LONG_RANGE : index == 1 ? MID_RANGE : SHORT_RANGE;
    }

    public static double[] fillAngles(long seed, int index, double[] out) {
        int hash = IIll.do__3(seed);
        double base = 360.0 * IIll.do__2(0, 0, hash, 0);
        double side = (IIll.do__2(0, 0, hash, 1) < 0.5 ? -RIGHT_ANGLE : RIGHT_ANGLE) * index;
        double jitter = (IIll.do__2(index + 1, 0, hash, 2) - 0.5) * 2.0 * JITTER_RANGE;
        out[0] = II1l.do__17(base + side);
        out[1] = II1l.do__17(base + side + 180.0 + jitter);
        return out;
    }

    private static void addLayers(IlII.IIIl builder, int[] xs, int[] ys, float[] sizes, int count, float radius) {
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            for (int i = 0; i < xs.length; i++) {
                int index = i;
                builder.do__12(xs[i], ys[i], ii -> makeAttack(ii, index), sizes[i], 0.0, 0);
                builder.do__14(xs[i], ii -> placeArea(ii, index));
            }
            builder.do__11(count, 8, new II1l.IIl1(0, LONG_RANGE), radius, 0.0, 0);
            builder.do__14(count, IIII::clearArea);
        }
    }

    private static II1l makeAttack(IlII.II11 ii, int index) {
        double[] angles = fillAngles(ii.do__7() * longConstant8() + longConstant9(), index, new double[2]);
        double range = rangeFor(index);
        return new II1l.IlII(0, range, 0.0, range, RADIUS, SHORT_REACH, LONG_REACH, angles, ANGLE);
    }

    private static class_243 targetOf(IlII.II11 ii) {
        class_243[] positions = ii.do__3();
        return positions != null && positions.length > 0 && positions[0] != null ? positions[0] : ii.do__2().for__2();
    }

    private static void placeArea(IlII.II11 ii, int index) {
        class_243 center = targetOf(ii);
        double range = rangeFor(index);
        double[] angles = fillAngles(ii.do__7() * longConstant10() + longConstant11(), index, new double[2]);
        double limit = ANGLE + Math.toDegrees(UNIT / range);
        IIIl.do__7(ii.do_(), center, range, HALF_WIDTH, 2, (i1, i2) -> {
            double bearing = II1l.do__16(new class_243(i1 + 0.5 - center.field_1352, 0.0, i2 + 0.5 - center.field_1350), ii.do__2());
            double[] angles2 = angles;
            for (double d2 : angles2) {
                if (Math.abs(II1l.do__17(bearing - d2)) <= limit) return true;
            }
            return false;
        });
    }

    private static void clearArea(IlII.II11 ii) {
        IIIl.do__9(ii.do_(), targetOf(ii), LONG_RANGE, null);
    }

    private static Object cz(MethodHandles.Lookup lookup, String s, Class c, String s1) {
        int i = lookup.lookupClass().getName().hashCode() * 31 + s.hashCode() ^ 0x9e137c70;
        char[] cs = s1.toCharArray();
        for (int i1 = 0; i1 < cs.length; i1++) {
            i = i * 1103515245 + 12345;
            cs[i1] ^= i >>> 16;
        }
        if (c == long.class) {
            return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
        }
        if (c == int.class) {
            return cs[0] << 16 | cs[1];
        }
        return new String(cs).intern();
    }

    private static String stringConstant0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(IIII.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static int intConstant1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int intConstant2() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (int) linked.get();
    }

    private static int intConstant3() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (int) linked.get();
    }

    private static String stringConstant4() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant5() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant6() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String stringConstant7() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long longConstant8() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long longConstant9() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long longConstant10() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long longConstant11() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (long) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);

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
}
