package cyou.rimuru.mrityu.boss.attack.moves;

import cyou.rimuru.mrityu.boss.attack.II1l;
import cyou.rimuru.mrityu.boss.attack.IIII;
import cyou.rimuru.mrityu.boss.attack.IIll;
import cyou.rimuru.mrityu.boss.attack.IlII;
import cyou.rimuru.mrityu.boss.attack.IlIl;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class IIl1 {
    public static final int INT_A =
            loadInt0();
    public static final double DOUBLE_A =
            2.5;
    public static final double DOUBLE_B =
            0.6;
    public static final double DOUBLE_C =
            0.9;
    public static final double DOUBLE_D =
            60.0;
    public static final double DOUBLE_E =
            300.0;
    public static final double DOUBLE_F =
            18.75;
    private static final double DOUBLE_G =
            10.0;
    public static final int INT_B =
            loadInt1();
    public static final double DOUBLE_H =
            2.25;
    private static final double TWO_PI =
            6.283185307179586;

    private IIl1() {}

    public static void do_(IlIl seq) {
        IlII.IIIl builder = IlII.do__21(
                        IlII.IllI.for_,
                        13,
                        loadString5())
                .do__2(
                        loadString3(),
                        loadString4())
                .do__3(
                        loadString2())
                .do__4(60)
                .if_(80)
                .do__5(IIII.if_(-60));

        // Two volleys; the first uses for__2(), the second if__2().
        for (int b = 0; b < 2; b++) {
            if (b == 0) builder.for__2(); else builder.if__2();
            builder.do__12(
                    0, 26,
                    IIl1::configFor,
                    20.0f,
                    0.0,
                    0);
        }

        seq.do__6(
                builder
                        .do__7()
                        .if__4(4)
                        .int__2()
                        .new_()
                        .try_()
                        .byte_()
                        .case_());
    }

    public static int narrow(long age) {
        return IIll.do__3(age);
    }

    /**
     * Angle in radians, derived from the row number (a quarter turn per step).
     */
    public static double angleOf(int j) {
        return IIll.do__2(0, 0, j ^ loadInt6(), 0) * TWO_PI / 4.0;
    }

    public static II1l.IlIl createConfig(int j) {
        return new II1l.IlIl(
                0,
                j,
                DOUBLE_A,
                DOUBLE_B,
                DOUBLE_C,
                DOUBLE_D,
                DOUBLE_E,
                DOUBLE_F,
                true,
                DOUBLE_G,
                4,
                DOUBLE_H,
                angleOf(j));
    }

    private static II1l configFor(IlII.II11 shot) {
        int j = narrow(shot.do__7() * loadLong7() + loadLong8());
        return createConfig(j);
    }

    /** Decodes an encoded constant into a long, int or String depending on the requested type. */
    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xb771c903;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            seed = seed * 1103515245 + 12345;
            chars[i] ^= seed >>> 16;
        }
        if (type == long.class) return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        if (type == int.class) return (chars[0] << 16) | chars[1];
        return new String(chars).intern();
    }


    private static int loadInt0() {
        Linkage slot = Linkage.cells.get(0);
        if (slot == null) {
            try {
                slot = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(0, null, failure);
            }
        }
        return (int) slot.get();
    }
    private static MethodHandle bootstrapHandle() {
        Linkage slot = Linkage.cells.get(1);
        if (slot == null) {
            try {
                slot = Linkage.keep(1, MethodHandles.lookup().findStatic(IIl1.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                slot = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                slot = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) slot.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] args = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, args);
    }


    private static int loadInt1() {
        Linkage slot = Linkage.cells.get(2);
        if (slot == null) {
            try {
                slot = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(2, null, failure);
            }
        }
        return (int) slot.get();
    }


    private static String loadString2() {
        Linkage slot = Linkage.cells.get(3);
        if (slot == null) {
            try {
                slot = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(3, null, failure);
            }
        }
        return (String) slot.get();
    }


    private static String loadString3() {
        Linkage slot = Linkage.cells.get(4);
        if (slot == null) {
            try {
                slot = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(4, null, failure);
            }
        }
        return (String) slot.get();
    }


    private static String loadString4() {
        Linkage slot = Linkage.cells.get(5);
        if (slot == null) {
            try {
                slot = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(5, null, failure);
            }
        }
        return (String) slot.get();
    }


    private static String loadString5() {
        Linkage slot = Linkage.cells.get(6);
        if (slot == null) {
            try {
                slot = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(6, null, failure);
            }
        }
        return (String) slot.get();
    }


    private static int loadInt6() {
        Linkage slot = Linkage.cells.get(7);
        if (slot == null) {
            try {
                slot = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(7, null, failure);
            }
        }
        return (int) slot.get();
    }


    private static long loadLong7() {
        Linkage slot = Linkage.cells.get(8);
        if (slot == null) {
            try {
                slot = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(8, null, failure);
            }
        }
        return (long) slot.get();
    }


    private static long loadLong8() {
        Linkage slot = Linkage.cells.get(9);
        if (slot == null) {
            try {
                slot = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError failure) {
                slot = Linkage.keep(9, null, failure);
            }
        }
        return (long) slot.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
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
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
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
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }
        static LinkageError failure(ReflectiveOperationException failure) {
            if (failure.getCause() instanceof LinkageError) return (LinkageError) failure.getCause();
            LinkageError error = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) error = new IllegalAccessError(failure.getMessage());
            if (failure instanceof NoSuchMethodException) error = new NoSuchMethodError(failure.getMessage());
            if (failure instanceof NoSuchFieldException) error = new NoSuchFieldError(failure.getMessage());
            error.initCause(failure.getCause() == null ? failure : failure.getCause());
            return error;
        }
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable failure) throws T {
            throw (T) failure;
        }
    }
}
