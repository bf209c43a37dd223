package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_243;

/**
 * Declares the boss's three attack moves with the IlII builder.
 */
public final class Il1I {

    public static final String NAME = nameConstant();

    public static final int COUNT = countConstant();

    public static final int LIMIT = limitConstant();

    private static final double SPREAD = 2.0;

    private static final double RADIUS = 1.75;

    private Il1I() {}

    public static void do_(cyou.rimuru.mrityu.boss.attack.IlIl attack) {
        // Move 1: layered phases that add one more anchor on each step.
        cyou.rimuru.mrityu.boss.attack.IlII.IIIl layered = cyou.rimuru.mrityu.boss.attack.IlII.do__21(cyou.rimuru.mrityu.boss.attack.IlII.IllI.if_, 2, layeredId())
                .do__2(layeredFirst(), layeredSecond())
                .do__3(layeredThird())
                .do__4(26)
                .if_(46)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0f));
        addLayer(layered, new int[]{0}, new int[]{0}, new float[]{17.0f});
        layered.for_(2)
                .do__4(25)
                .if_(54)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0f))
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 1.0f));
        addLayer(layered, new int[]{0, 8}, new int[]{0, 1}, new float[]{8.5f, 8.5f});
        layered.for_(3)
                .do__4(24)
                .if_(62)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0f))
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 1.0f))
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, -0.6f));
        addLayer(layered, new int[]{0, 8, 16}, new int[]{0, 1, 2}, new float[]{6.0f, 6.0f, 5.0f});
        layered.for_(4)
                .do__4(24)
                .if_(69)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 0.0f))
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 1.0f))
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, -0.6f))
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-24, 1.8f));
        addLayer(layered, new int[]{0, 7, 14, 21}, new int[]{0, 1, 2, 3}, new float[]{4.5f, 4.5f, 4.0f, 4.0f});
        attack.do__6(layered.do__7().if__4(1, 2, 3, 4).byte_().case_());

        // Move 2
        cyou.rimuru.mrityu.boss.attack.IlII.IIIl salvo = cyou.rimuru.mrityu.boss.attack.IlII.do__21(cyou.rimuru.mrityu.boss.attack.IlII.IllI.new_, 70, salvoId())
                .do__2(salvoFirst(), salvoSecond())
                .do__3(salvoThird())
                .do__4(10)
                .if_(30)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-6, 1.0f));
        addLayer(salvo, new int[]{8}, new int[]{0}, new float[]{6.0f});
        attack.do__6(salvo.for__2().byte_().case_());

        // Move 3
        cyou.rimuru.mrityu.boss.attack.IlII.IIIl rot = cyou.rimuru.mrityu.boss.attack.IlII.do__21(cyou.rimuru.mrityu.boss.attack.IlII.IllI.new_, 72, rotId())
                .do__2(rotFirst(), rotSecond())
                .do__3(rotThird())
                .do__4(10)
                .if_(20)
                .do__5(cyou.rimuru.mrityu.boss.attack.IIII.do__2(-6, 0.0f));
        addLayer(rot, new int[]{0}, new int[]{0}, new float[]{6.0f});
        attack.do__6(rot.for__2().byte_().case_());
    }

    // Adds the same entries to both phase variants selected by for__2() and if__2().
    private static void addLayer(cyou.rimuru.mrityu.boss.attack.IlII.IIIl builder, int[] durations, int[] anchorIndices, float[] rings) {
        for (int spawn = 0; spawn < 2; spawn++) {
            if (spawn == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            for (int i = 0; i < durations.length; i++) {
                int anchor = anchorIndices[i];
                builder.do__11(durations[i], 6, new cyou.rimuru.mrityu.boss.attack.II1l.IIl1(anchor, SPREAD), rings[i], 0.0, 0);
                builder.do__14(durations[i], core -> applyPoints(core, anchor));
            }
        }
    }

    private static void applyPoints(cyou.rimuru.mrityu.boss.attack.IlII.II11 core, int anchorIndex) {
        class_243[] motionPoints = core.do__3();
        if (motionPoints == null || anchorIndex >= motionPoints.length || motionPoints[anchorIndex] == null) return;
        cyou.rimuru.mrityu.boss.attack.IIIl.do__5(core.do_(), motionPoints[anchorIndex], RADIUS, 4);
    }

    // Decodes a constant, keyed on the caller's class name and the constant name.
    @SuppressWarnings({"all"})
    private static Object TE(MethodHandles.Lookup caller, String name, Class<?> type, String label) {
        int seed = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xE4F1A58D;
        char[] cs = label.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            seed = seed * 1103515245 + 12345;
            cs[i] ^= seed >>> 16;
        }
        if (type == long.class) return (long) cs[0] << 48 | (long) cs[1] << 32 | (long) cs[2] << 16 | cs[3];
        if (type == int.class) return cs[0] << 16 | cs[1];
        return new String(cs).intern();
    }

    private static String nameConstant() {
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
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Il1I.class, "", bootstrapType()), null);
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

    private static int countConstant() {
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

    private static int limitConstant() {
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

    private static String layeredThird() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String layeredFirst() {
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

    private static String layeredSecond() {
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

    private static String layeredId() {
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

    private static String salvoThird() {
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

    private static String salvoFirst() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String salvoSecond() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String salvoId() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String rotThird() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String rotFirst() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String rotSecond() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String rotId() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable error) {
                throw new BootstrapMethodError(error);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) return (LinkageError) error.getCause();
            LinkageError out = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) out = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) out = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) out = new NoSuchFieldError(error.getMessage());
            out.initCause(error.getCause() == null ? error : error.getCause());
            return out;
        }

        @SuppressWarnings({"unchecked", "all"})
        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
