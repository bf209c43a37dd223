package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.Il1lI.IIll;
import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public final class II11 {
    public static final String do_ = constantText0();
    public static final int do__2 = constantInt1();

    public static final double do__3 = 4.5;
    public static final double if_ = 2.25;
    public static final double for_ = -96.0;

    private static final double RANGE = 36.0;
    private static final double STEP = 1.0;
    private static final double LIMIT = 3.0;

    private static final double SPAN = 192.0;

    // Per stage: tick offset, angle offset and size of each segment.
    private static final int[][] OFFSETS = {{0}, {0, 12}};
    private static final double[][] ANGLES = {{0.0}, {0.0, Math.PI / 3}};
    private static final float[][] SIZES = {{17f}, {8.5f, 8.5f}};

    private II11() {
    }

    public static void do_(IlIl registry) {
        IlII.IIIl first = IlII.do__21(IlII.IllI.if_, 12, constantText5())
                .do__2(constantText3(), constantText4())
                .do__3(constantText2())
                .do__4(30).if_(60)
                .do__5(IIII.do__2(-24, 0f));
        buildLayers(first, 0);
        first.for_(2)
                .do__4(26).if_(60)
                .do__5(IIII.do__2(-24, 0f));
        buildLayers(first, 1);
        registry.do__6(first.do__7().if__4(3, 4).int__2().new_().byte_().case_());
    }

    private static void buildLayers(IlII.IIIl builder, int stage) {
        // Two passes: the first after for__2, the second after if__2, each adding every segment.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 0) builder.for__2(); else builder.if__2();
            for (int part = 0; part < OFFSETS[stage].length; part++) {
                double direction = ANGLES[stage][part];
                builder.do__12(OFFSETS[stage][part], 156, context -> createSegment(context, direction), SIZES[stage][part], 0.0, 0);
                builder.do__14(OFFSETS[stage][part], context -> spawnBeams(context, direction));
            }
        }
    }

    private static II1l createSegment(IlII.II11 context, double direction) {
        class_243 anchor = firstPoint(context);
        double launch = anchor == null ? direction : do__6(context.do__2().for__2(), anchor) + direction;
        return new II1l.II11(0, launch, do__3, STEP, LIMIT, if_, for_, 1, RANGE);
    }

    private static void spawnBeams(IlII.II11 context, double direction) {
        class_243 anchor = firstPoint(context);
        if (anchor == null) {
            return;
        }
        double beamAngle = do__6(context.do__2().for__2(), anchor) + direction;
        int count = IIll.do__7(context.do_(), class_3532.method_15357(anchor.field_1352), class_3532.method_15357(anchor.field_1350)) + 1 - 3;
        IIIl.do__3(context.do_(), anchor, beamAngle, SPAN, do__3, count, true);
        IIIl.do__3(context.do_(), anchor, beamAngle + Math.PI, SPAN, do__3, count, true);
    }

    private static class_243 firstPoint(IlII.II11 context) {
        class_243[] points = context.do__3();
        return points == null || points.length <= 0 ? null : points[0];
    }

    public static double do__6(class_243 from, class_243 target) {
        double x = target.field_1352 - from.field_1352;
        double z = target.field_1350 - from.field_1350;
        return (x * x + z * z < 1.0E-6 ? 0.0 : Math.atan2(-x, z)) + Math.PI / 2;
    }

    public static double do__7(IlII attack, int part) {
        double[] angles = ANGLES[Math.max(0, Math.min(ANGLES.length - 1, attack.long_ - 1))];
        return part >= 0 && part < angles.length ? angles[part] : 0.0;
    }

    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class type, String data) {
        int mask = 31 * lookup.lookupClass().getName().hashCode() + name.hashCode() ^ 0x3a54afb;
        char[] raw = data.toCharArray();
        for (int i = 0; i < raw.length; i++) {
            mask = mask * 1103515245 + 12345;
            raw[i] ^= mask >>> 16;
        }
        if (type == long.class) {
            return ((long) raw[0] << 48) | ((long) raw[1] << 32) | ((long) raw[2] << 16) | raw[3];
        }
        if (type == int.class) {
            return (raw[0] << 16) | raw[1];
        }
        return new String(raw).intern();
    }

    private static String constantText0() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                cached = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(0, null, error);
            }
        }
        return (String) cached.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(II11.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cached = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cached = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) cached.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class);
    }

    private static int constantInt1() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(2, null, error);
            }
        }
        return (int) cached.get();
    }

    private static String constantText2() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                cached = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(3, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constantText3() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(4, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constantText4() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(5, null, error);
            }
        }
        return (String) cached.get();
    }

    private static String constantText5() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(6, null, error);
            }
        }
        return (String) cached.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int id, Object value, LinkageError error) {
            cells.compareAndSet(id, null, new Linkage(value, error));
            return cells.get(id);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable cause) {
                throw new BootstrapMethodError(cause);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError linked) return linked;
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) error = new IllegalAccessError(cause.getMessage());
            if (cause instanceof NoSuchMethodException) error = new NoSuchMethodError(cause.getMessage());
            if (cause instanceof NoSuchFieldException) error = new NoSuchFieldError(cause.getMessage());
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
