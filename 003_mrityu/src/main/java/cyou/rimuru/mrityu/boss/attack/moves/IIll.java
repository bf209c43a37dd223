package cyou.rimuru.mrityu.boss.attack.moves;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIIl;
import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;
import net.minecraft.class_243;

public final class IIll {

    public static final String N = loadString0();

    /** Inner radius of the ring. */
    public static final double BASE_RADIUS = 8.0;

    /** Outer radius of the ring. */
    public static final double MAX_RADIUS = 14.0;

    private static final double JITTER = 0.3;
    private static final double RANGE = 64.0;
    private static final double TWO_PI = Math.PI * 2;

    private IIll() {
    }

    public static void do_(IlIl model) {
        IlII.IIIl b = IlII.do__21(IlII.IllI.for_, 10, loadString4())
                .do__2(loadString2(), loadString3())
                .do__3(loadString1())
                .do__4(48).if_(72)
                .do__5(IIII.do__2(-44, 0f));
        addLayers(b, 1);
        b.for_(2).do__4(44).if_(72)
         .do__5(IIII.do__2(-44, 0f));
        addLayers(b, 2);
        model.do__6(b.do__7().if__4(3, 4).int__2().new_().try_().byte_().case_());
    }

    /**
     * Point count for a phase (one fewer at phase 2).
     */
    public static int maxPoints(int phase) {
        return phase >= 2 ? 4 : 5;
    }

    /**
     * Hit radius for a phase (tightens at phase 2).
     */
    public static double hitRadius(int phase) {
        return phase >= 2 ? 2.5 : 3.0;
    }

    /**
     * Writes the ring geometry (x,z pairs) for a formation seed and
     * phase into buf.
     *
     * @return the point count
     */
    public static int fillRing(long seed, int phase, double[]buf) {
        int n = Math.min(maxPoints(phase), buf.length / 2);
        int hash = cyou.rimuru.mrityu.boss.attack.IIll.do__3(seed);
        double base = cyou.rimuru.mrityu.boss.attack.IIll.do__2(0, 0, hash, 5) * TWO_PI;
        for(int i = 0; i < n; i++){
            double theta = base + TWO_PI * (i + (cyou.rimuru.mrityu.boss.attack.IIll.do__2(i, 1, hash, 6)-0.5)*JITTER) / n;
            double r = BASE_RADIUS + (MAX_RADIUS - BASE_RADIUS) * cyou.rimuru.mrityu.boss.attack.IIll.do__2(i, 1, hash, 7);
            buf[2*i] = r * Math.cos(theta);
            buf[2*i + 1] = r * Math.sin(theta);
        }
        return n;
    }

    private static void addLayers(IlII.IIIl b, int phase) {
        for(int i = 0;i<2;i++){
            if(i==0){
                b.for__2();
            }else {
                b.if__2();
            }
            b.do__12(0,12,context->createPattern(context,phase),20.0F,0.0,0);
            b.do__14(0,context->markTiles(context,phase));
        }
    }

    private static II1l createPattern(IlII.II11 context,int phase) {
        double[] path=new double[10];
        int nx=fillRing(context.do__7()*loadLong5()+loadLong6(),phase,path);
        class_243[]pts=new class_243[nx];
        for(int i=0;i<nx;i++){
            pts[i]=new class_243(path[2*i],0.0,path[2*i+1]);
        }
        return new II1l.II1I(0,pts,hitRadius(phase),false,256.0);
    }

    private static void markTiles(IlII.II11 context,int phase) {
        class_243[]p=context.do__3();
        class_243 anchor=p!=null&&p.length>0?p[0]:null;
        if(anchor==null){
            return ;
        }
        double[] pts=new double[10];
        int nx=fillRing(context.do__7()*loadLong7()+loadLong8(),phase,pts);
        double r=hitRadius(phase);
        IIIl.do__9(context.do_(),anchor,RANGE,(tx,tz)->{
            for(int i=0;i<nx;i++){
                if(Math.hypot(tx+0.5-anchor.field_1352-pts[2*i],tz+0.5-anchor.field_1350-pts[2*i+1])<=r){
                    return true;
                }
            }
            return false;
        });
    }

    /** Decodes a packed constant keyed by the calling class and name. */
    private static Object Uoi(MethodHandles.Lookup caller, String name, Class<?> type, String data) {
        int key = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xC636A3CC;
        char[] chars = data.toCharArray();
        for(int i = 0; i < chars.length; i++){
            key = key * 1103515245 + 12345;
            chars[i] ^= key >>> 16;
        }
        if(type == int.class){
            return (chars[0] << 16) | chars[1];
        }
        if(type == long.class){
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | ((long) chars[3]);
        }
        return new String(chars).intern();
    }

    private static String loadString0() {
        Linkage kept = Linkage.cells.get(0);
        if (kept == null) {
            try {
                kept = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(0, null, error);
            }
        }
        return (String) kept.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage kept = Linkage.cells.get(1);
        if (kept == null) {
            try {
                kept = Linkage.keep(1, MethodHandles.lookup().findStatic(IIll.class, "", bootstrapType()), null);
            }
            catch (ReflectiveOperationException error) {
                kept = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                kept = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) kept.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String loadString1() {
        Linkage kept = Linkage.cells.get(2);
        if (kept == null) {
            try {
                kept = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(2, null, error);
            }
        }
        return (String) kept.get();
    }

    private static String loadString2() {
        Linkage kept = Linkage.cells.get(3);
        if (kept == null) {
            try {
                kept = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(3, null, error);
            }
        }
        return (String) kept.get();
    }

    private static String loadString3() {
        Linkage kept = Linkage.cells.get(4);
        if (kept == null) {
            try {
                kept = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(4, null, error);
            }
        }
        return (String) kept.get();
    }

    private static String loadString4() {
        Linkage kept = Linkage.cells.get(5);
        if (kept == null) {
            try {
                kept = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(5, null, error);
            }
        }
        return (String) kept.get();
    }

    private static long loadLong5() {
        Linkage kept = Linkage.cells.get(6);
        if (kept == null) {
            try {
                kept = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(6, null, error);
            }
        }
        return (long) kept.get();
    }

    private static long loadLong6() {
        Linkage kept = Linkage.cells.get(7);
        if (kept == null) {
            try {
                kept = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(7, null, error);
            }
        }
        return (long) kept.get();
    }

    private static long loadLong7() {
        Linkage kept = Linkage.cells.get(8);
        if (kept == null) {
            try {
                kept = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(8, null, error);
            }
        }
        return (long) kept.get();
    }

    private static long loadLong8() {
        Linkage kept = Linkage.cells.get(9);
        if (kept == null) {
            try {
                kept = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                kept = Linkage.keep(9, null, error);
            }
        }
        return (long) kept.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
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
