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
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.world.phys.Vec3;

public final class RingAttack {

    public static final String NAME = stringConstant0();

    public static final double BASE_RADIUS  = 8.0;
    public static final double OUTER_RADIUS = BASE_RADIUS + 6.0;

    private static final double JITTER = 0.3;
    private static final double RANGE  = 64.0;
    private static final double TAU    = Math.PI * 2.0;

    private RingAttack() {}

    public static void build(IlIl p) {
        IlII.IIIl b = IlII.do__21(IlII.IllI.for_, 10, stringConstant4())
                .do__2(stringConstant2(), stringConstant3())
                .do__3(stringConstant1())
                .do__4(48).if_(72)
                .do__5(IIII.do__2(-44, 0.0f));
        buildPhase(b, 1);
        b.for_(2).do__4(44).if_(72)
                .do__5(IIII.do__2(-44, 0.0f));
        buildPhase(b, 2);
        p.do__6(b.do__7().if__4(3, 4).int__2().new_().try_().byte_().case_());
    }

    public static int countFor(int phase)     { return phase >= 2 ? 4 : 5; }
    public static double radiusFor(int phase) { return phase >= 2 ? 2.5 : 3.0; }

    public static int ringPoints(long seed, int phase, double[] out) {
        int n = Math.min(countFor(phase), out.length / 2);
        int s = cyou.rimuru.mrityu.boss.attack.IIll.do__3(seed);
        double a0 = cyou.rimuru.mrityu.boss.attack.IIll.do__2(0, 0, s, 5) * TAU;
        for (int i = 0; i < n; i++) {
            double a = a0 + TAU * (i + (cyou.rimuru.mrityu.boss.attack.IIll.do__2(i, 1, s, 6) - 0.5) * JITTER) / n;
            double d = BASE_RADIUS + 6.0 * cyou.rimuru.mrityu.boss.attack.IIll.do__2(i, 1, s, 7);
            out[2 * i]     = Math.cos(a) * d;
            out[2 * i + 1] = Math.sin(a) * d;
        }
        return n;
    }

    private static void buildPhase(IlII.IIIl b, int phase) {
        for (int i = 0; i < 2; i++) {
            if (i == 0) b.for__2();
            else        b.if__2();
            b.do__12(0, 12, x -> makeShape(x, phase), 20.0f, 0.0, 0);
            b.do__14(0, x -> applyArea(x, phase));
        }
    }

    private static II1l makeShape(IlII.II11 x, int phase) {
        double[] pts = new double[2 * 5];
        int n = ringPoints(x.do__7() * longConstant5() + longConstant6(), phase, pts);
        Vec3[] v = new Vec3[n];
        for (int i = 0; i < n; i++) v[i] = new Vec3(pts[2 * i], 0, pts[2 * i + 1]);
        return new II1l.II1I(0, v, radiusFor(phase), false, 256.0);
    }

    private static void applyArea(IlII.II11 x, int phase) {
        Vec3[] origin = x.do__3();
        Vec3 center = origin != null && origin.length > 0 ? origin[0] : null;
        if (center == null) return;
        double[] pts = new double[2 * 5];
        int n = ringPoints(x.do__7() * longConstant7() + longConstant8(), phase, pts);
        double r = radiusFor(phase);
        IIIl.do__9(x.do_(), center, RANGE, (gx, gz) -> {
            double px = gx + 0.5 - center.x;
            double pz = gz + 0.5 - center.z;
            for (int i = 0; i < n; i++) {
                if (Math.hypot(px - pts[2 * i], pz - pts[2 * i + 1]) <= r) return true;
            }
            return false;
        });
    }

    // Decodes an obfuscated constant, keyed by the lookup class and the constant's name.
    private static Object decode(MethodHandles.Lookup lk, String type, Class t, String s) {
        int k = ((lk.lookupClass().getName().hashCode() * 31 + type.hashCode()) ^ 0x2cb211cc);
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) { k = k * 1103515245 + 12345; c[i] ^= (k >>> 16); }
        if (t == long.class) return ((long) c[0] << 48) | ((long) c[1] << 32) | ((long) c[2] << 16) | c[3];
        if (t == int.class)  return (c[0] << 16) | c[1];
        return new String(c).intern();
    }

    private static String stringConstant0() { Linkage f = Linkage.cells.get(0); if (f == null) { try { f = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(0, null, x); } } return (String) f.get(); }
    private static MethodHandle bootstrapHandle() { Linkage f = Linkage.cells.get(1); if (f == null) { try { f = Linkage.keep(1, MethodHandles.lookup().findStatic(RingAttack.class, "", bootstrapType()), null); } catch (ReflectiveOperationException x) { f = Linkage.keep(1, null, Linkage.failure(x)); } catch (LinkageError x) { f = Linkage.keep(1, null, x); } } return (MethodHandle) f.get(); }
    private static MethodType bootstrapType() { return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class); }
    private static String stringConstant1() { Linkage f = Linkage.cells.get(2); if (f == null) { try { f = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(2, null, x); } } return (String) f.get(); }
    private static String stringConstant2() { Linkage f = Linkage.cells.get(3); if (f == null) { try { f = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(3, null, x); } } return (String) f.get(); }
    private static String stringConstant3() { Linkage f = Linkage.cells.get(4); if (f == null) { try { f = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(4, null, x); } } return (String) f.get(); }
    private static String stringConstant4() { Linkage f = Linkage.cells.get(5); if (f == null) { try { f = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(5, null, x); } } return (String) f.get(); }
    private static long longConstant5() { Linkage f = Linkage.cells.get(6); if (f == null) { try { f = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(6, null, x); } } return (long) f.get(); }
    private static long longConstant6() { Linkage f = Linkage.cells.get(7); if (f == null) { try { f = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(7, null, x); } } return (long) f.get(); }
    private static long longConstant7() { Linkage f = Linkage.cells.get(8); if (f == null) { try { f = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(8, null, x); } } return (long) f.get(); }
    private static long longConstant8() { Linkage f = Linkage.cells.get(9); if (f == null) { try { f = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null); } catch (LinkageError x) { f = Linkage.keep(9, null, x); } } return (long) f.get(); }

    // Lazily linked constants; each cell holds the first result or linkage error.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        Object get() {
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite cs)) throw new ClassCastException();
                if (!cs.getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return site;
            } catch (Error x) {
                throw x;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                Class t = (Class) args[2];
                Object raw = bootstrap.invokeWithArguments(args);
                return MethodHandles.identity(t).invoke(raw);
            } catch (Error x) {
                throw x;
            } catch (Throwable x) {
                throw new BootstrapMethodError(x);
            }
        }

        static LinkageError failure(ReflectiveOperationException x) {
            if (x.getCause() instanceof LinkageError err) return err;
            LinkageError err = new IncompatibleClassChangeError(x.getMessage());
            if (x instanceof IllegalAccessException) err = new IllegalAccessError(x.getMessage());
            if (x instanceof NoSuchMethodException) err = new NoSuchMethodError(x.getMessage());
            if (x instanceof NoSuchFieldException) err = new NoSuchFieldError(x.getMessage());
            err.initCause(x.getCause() == null ? x : x.getCause());
            return err;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
            throw (T) x;
        }
    }
}
