package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

/**
 * Runs every registration against the given registry, each one guarded on its own.
 */
final class Il1l {
    private Il1l() {
    }

    static void do_(I1l1 registry) {
        runSafely(registry, string0(), l1II::do__5);
        runSafely(registry, string1(), lllI::do__5);
        runSafely(registry, string2(), llIl::do__5);
        runSafely(registry, string3(), lI1I::do__5);
        runSafely(registry, string4(), llll::do__5);
        runSafely(registry, string5(), ll1I::do__5);
        runSafely(registry, string6(), lIll::do__5);
        runSafely(registry, string7(), ll1l::do__5);
        runSafely(registry, string8(), llI1::do__5);
        runSafely(registry, string9(), ll11::do__5);
        runSafely(registry, string10(), lIlI::do__5);
        runSafely(registry, string11(), lI1l::do__5);
        runSafely(registry, string12(), lI11::do__5);
        runSafely(registry, string13(), lIl1::do__5);
        runSafely(registry, string14(), llII::do__5);
        runSafely(registry, string15(), lll1::do__5);
        runSafely(registry, string16(), BossOverlay::register);
    }

    /* A registration that throws is logged and skipped so the remaining ones
       still run. */
    private static void runSafely(I1l1 registry, String name, Consumer<I1l1> registration) {
        try {
            registration.accept(registry);
        } catch (Throwable failure) {
            II11.do_.error(string17(), name, failure);
        }
    }

    /* Bootstrap that decodes a scrambled constant, keyed by the caller class and name. */
    private static Object lr(MethodHandles.Lookup caller, String token, Class<?> type, String data) {
        int key = caller.lookupClass().getName().hashCode() * 31 + token.hashCode() ^ 0x5E8602E3;
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= (char) (key >>> 16);
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String string0() {
        Object value;
        Linkage site = Linkage.cells.get(0);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(0, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(0, null, failure);
            }
        }
        return (String) site.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage site = Linkage.cells.get(1);
        if (site == null) {
            try {
                MethodHandle handle = MethodHandles.lookup().findStatic(Il1l.class, "", bootstrapType());
                site = Linkage.keep(1, handle, null);
            } catch (ReflectiveOperationException failure) {
                LinkageError wrapped = Linkage.failure(failure);
                site = Linkage.keep(1, null, wrapped);
            } catch (LinkageError thrown) {
                site = Linkage.keep(1, null, thrown);
            }
        }
        return (MethodHandle) site.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] args = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, args);
    }

    private static String string1() {
        Object value;
        Linkage site = Linkage.cells.get(2);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(2, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(2, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string2() {
        Object value;
        Linkage site = Linkage.cells.get(3);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(3, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(3, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string3() {
        Object value;
        Linkage site = Linkage.cells.get(4);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(4, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(4, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string4() {
        Object value;
        Linkage site = Linkage.cells.get(5);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(5, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(5, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string5() {
        Object value;
        Linkage site = Linkage.cells.get(6);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(6, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(6, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string6() {
        Object value;
        Linkage site = Linkage.cells.get(7);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(7, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(7, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string7() {
        Object value;
        Linkage site = Linkage.cells.get(8);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(8, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(8, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string8() {
        Object value;
        Linkage site = Linkage.cells.get(9);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(9, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(9, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string9() {
        Object value;
        Linkage site = Linkage.cells.get(10);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(10, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(10, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string10() {
        Object value;
        Linkage site = Linkage.cells.get(11);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(11, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(11, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string11() {
        Object value;
        Linkage site = Linkage.cells.get(12);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(12, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(12, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string12() {
        Object value;
        Linkage site = Linkage.cells.get(13);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(13, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(13, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string13() {
        Object value;
        Linkage site = Linkage.cells.get(14);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(14, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(14, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string14() {
        Object value;
        Linkage site = Linkage.cells.get(15);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(15, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(15, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string15() {
        Object value;
        Linkage site = Linkage.cells.get(16);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(16, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(16, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string16() {
        Object value;
        Linkage site = Linkage.cells.get(17);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(17, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(17, null, failure);
            }
        }
        return (String) site.get();
    }

    private static String string17() {
        Object value;
        Linkage site = Linkage.cells.get(18);
        if (site == null) {
            try {
                value = Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, "");
                site = Linkage.keep(18, value, null);
            } catch (LinkageError failure) {
                site = Linkage.keep(18, null, failure);
            }
        }
        return (String) site.get();
    }

    /* Caches each resolved constant or its linkage failure once per cell. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);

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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle handle, Object... args) {
            try {
                Object site = handle.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2
                        || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Class<?> type = (Class<?>) args[2];
                return MethodHandles.identity(type).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            LinkageError replacement = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                replacement = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                replacement = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                replacement = new NoSuchFieldError(cause.getMessage());
            }
            replacement.initCause(cause.getCause() == null ? cause : cause.getCause());
            return replacement;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
