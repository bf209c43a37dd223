package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.world.phys.Vec3;

/**
 * Registers the boss's attack moves.
 */
public final class BossMoves {

    private BossMoves() {}

    public static final String label = constant0();
    public static final int SPREAD_FACTOR_CONFIG = constant1();
    public static final int BLACK_HOLE_GAP_CONFIG = constant2();

    public static void build(IlIl tree) {
        IlII.IIIl crossBuilder = IlII.do__21(IlII.IllI.if_, 2, constant6()).do__2(constant4(), constant5()).do__3(constant3()).do__4(26)
                .if_(46).do__5(IIII.do__2(-24, 0f));
        int[] rows = {0};
        int[] cols = {0};
        float[] sizes = {17f};
        addLayers(crossBuilder, rows, cols, sizes);
        crossBuilder.for_(2).do__4(25).if_(54).do__5(IIII.do__2(-24, 0f)).do__5(IIII.do__2(-24, 1f));
        int[] rows2 = {0, 8};
        int[] cols2 = {0, 1};
        float[] sizes2 = {8.5f, 8.5f};
        addLayers(crossBuilder, rows2, cols2, sizes2);
        crossBuilder.for_(3).do__4(24).if_(62).do__5(IIII.do__2(-24, 0f)).do__5(IIII.do__2(-24, 1f)).do__5(IIII.do__2(-24, -0.6f));
        int[] rows3 = {0, 8, 16};
        int[] cols3 = {0, 1, 2};
        float[] sizes3 = {6.0f, 6.0f, 5.0f};
        addLayers(crossBuilder, rows3, cols3, sizes3);
        crossBuilder.for_(4).do__4(24).if_(69).do__5(IIII.do__2(-24, 0f)).do__5(IIII.do__2(-24, 1f)).do__5(IIII.do__2(-24, -0.6f))
                .do__5(IIII.do__2(-24, 1.8f));
        int[] rows4 = {0, 7, 14, 21};
        int[] cols4 = {0, 1, 2, 3};
        float[] sizes4 = {4.5f, 4.5f, 4.0f, 4.0f};
        addLayers(crossBuilder, rows4, cols4, sizes4);
        tree.do__6(crossBuilder.do__7().if__4(1, 2, 3, 4).byte_().case_());

        IlII.IIIl clawBuilder = IlII.do__21(IlII.IllI.new_, 70, constant10()).do__2(constant8(), constant9()).do__3(constant7()).do__4(10)
                .if_(30).do__5(IIII.do__2(-6, 1f));
        int[] clawRows = {8};
        int[] clawCols = {0};
        float[] clawSizes = {6.0f};
        addLayers(clawBuilder, clawRows, clawCols, clawSizes);
        tree.do__6(clawBuilder.for__2().byte_().case_());

        IlII.IIIl phantomBuilder = IlII.do__21(IlII.IllI.new_, 72, constant14()).do__2(constant12(), constant13()).do__3(constant11()).do__4(10)
                .if_(20).do__5(IIII.do__2(-6, 0f));
        int[] pharows = {0};
        int[] pharows2 = {0};
        float[] phazes = {6.0f};
        addLayers(phantomBuilder, pharows, pharows2, phazes);
        tree.do__6(phantomBuilder.for__2().byte_().case_());
    }

    // Adds every lane to both halves of the builder, spawning particles at the lane's position.
    private static void addLayers(IlII.IIIl builder, int[] rows, int[] cols, float[] sizes) {
        for (int layer = 0; layer < 2; layer++) {
            if (layer == 0) {
                builder.for__2();
            } else {
                builder.if__2();
            }
            for (int idx = 0; idx < rows.length; idx++) {
                int ci = cols[idx];
                builder.do__11(rows[idx], 6, new II1l.IIl1(ci, BossMoves.SPREAD), sizes[idx], 0.0, 0);
                builder.do__14(rows[idx], ctx -> particlesAt(ctx, ci));
            }
        }
    }

    private static void particlesAt(IlII.II11 ctx, int ci) {
        Vec3[] pos = ctx.do__3();
        if (pos == null || ci >= pos.length || pos[ci] == null) return;
        IIIl.do__5(ctx.do_(), pos[ci], AOE_RADIUS, 4);
    }

    private static final double SPREAD = 2.0;
    private static final double AOE_RADIUS = 1.75;

    private static Object au(MethodHandles.Lookup lk, String name, Class<?> ret, String encoded) {
        int hash = (lk.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0xa7ee7442;
        char[] chars = encoded.toCharArray();
        hash = core(hash, chars);
        if (ret == long.class) return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | chars[3];
        if (ret == int.class) return chars[0] << 16 | chars[1];
        return new String(chars).intern();
    }

    private static int core(int hash, char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            hash = hash * 1103515245 + 12345;
            chars[index] ^= hash >>> 16;
        }
        return hash;
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(BossMoves.class, "", bm()), null);
            } catch (ReflectiveOperationException e) { cached = Linkage.keep(1, null, Linkage.failure(e)); }
            catch (LinkageError notFound) { cached = Linkage.keep(1, null, notFound); }
        }
        return (MethodHandle) cached.get();
    }

    private static MethodType bm() {
        Class<?>[] classes = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, classes);
    }

    private static String constant0() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                cached = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(0, null, e); }
        }
        return (String) cached.get();
    }

    private static int constant1() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(2, null, e); }
        }
        return (int) cached.get();
    }

    private static int constant2() {
        Linkage cached = Linkage.cells.get(3);
        if (cached == null) {
            try {
                cached = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(3, null, e); }
        }
        return (int) cached.get();
    }

    private static String constant3() {
        Linkage cached = Linkage.cells.get(4);
        if (cached == null) {
            try {
                cached = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(4, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant4() {
        Linkage cached = Linkage.cells.get(5);
        if (cached == null) {
            try {
                cached = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(5, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant5() {
        Linkage cached = Linkage.cells.get(6);
        if (cached == null) {
            try {
                cached = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(6, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant6() {
        Linkage cached = Linkage.cells.get(7);
        if (cached == null) {
            try {
                cached = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(7, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant7() {
        Linkage cached = Linkage.cells.get(8);
        if (cached == null) {
            try {
                cached = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(8, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant8() {
        Linkage cached = Linkage.cells.get(9);
        if (cached == null) {
            try {
                cached = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(9, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant9() {
        Linkage cached = Linkage.cells.get(10);
        if (cached == null) {
            try {
                cached = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(10, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant10() {
        Linkage cached = Linkage.cells.get(11);
        if (cached == null) {
            try {
                cached = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(11, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant11() {
        Linkage cached = Linkage.cells.get(12);
        if (cached == null) {
            try {
                cached = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(12, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant12() {
        Linkage cached = Linkage.cells.get(13);
        if (cached == null) {
            try {
                cached = Linkage.keep(13, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(13, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant13() {
        Linkage cached = Linkage.cells.get(14);
        if (cached == null) {
            try {
                cached = Linkage.keep(14, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(14, null, e); }
        }
        return (String) cached.get();
    }

    private static String constant14() {
        Linkage cached = Linkage.cells.get(15);
        if (cached == null) {
            try {
                cached = Linkage.keep(15, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError e) { cached = Linkage.keep(15, null, e); }
        }
        return (String) cached.get();
    }

    private static final class Linkage {
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<>(16);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }
        Object get() {
            if (error != null) throw error;
            return value;
        }
        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                Object called = bootstrap.invokeWithArguments(args);
                if (!(called instanceof java.lang.invoke.CallSite)) throw new ClassCastException();
                if (!((java.lang.invoke.CallSite) called).getTarget().type().equals(args[2])) throw new java.lang.invoke.WrongMethodTypeException();
                return called;
            } catch (Error e) { throw e; } catch (Throwable notAllowed) { throw new BootstrapMethodError(notAllowed); }
        }
        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) { throw e; } catch (Throwable notAllowed) { throw new BootstrapMethodError(notAllowed); }
        }
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError kept = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) kept = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) kept = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) kept = new NoSuchFieldError(e.getMessage());
            kept.initCause(e.getCause() == null ? e : e.getCause());
            return kept;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T) e; }
    }
}
