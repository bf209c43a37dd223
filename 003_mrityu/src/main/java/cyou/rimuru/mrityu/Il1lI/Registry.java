package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Registry {
    static final Logger LOGGER = LoggerFactory.getLogger(constant$0());

    private static Map<Integer, lII1> entries;
    private static final Set<Integer> failedIds = new HashSet<>();
    private static IlIl currentEntry;

    private Registry() {
    }

    private static Map<Integer, lII1> loadEntries() {
        if (entries == null) {
            I1l1 collector = new I1l1();
            Il1l.do_(collector);
            entries = collector.do_;
            LOGGER.info(constant$1(), entries.size());
        }
        return entries;
    }

    public static lII1 get(int id) {
        if (failedIds.contains(id)) {
            return Illl.do_;
        }
        lII1 handler = loadEntries().get(id);
        return handler == null ? Illl.do_ : handler;
    }

    static void reportFailure(int id, Throwable error) {
        if (failedIds.add(id)) {
            cyou.rimuru.mrityu.boss.attack.IlII attack = cyou.rimuru.mrityu.boss.attack.IlIl.do__2(id);
            LOGGER.error(constant$2(), attack == null ? Integer.valueOf(id) : attack.do__2, error);
        }
    }

    static void handleIf(IlIl entry) {
        currentEntry = entry;
        try {
            entry.do__2.if_(entry);
        } catch (RuntimeException e) {
            reportFailure(entry.do_.int_, e);
        } finally {
            currentEntry = null;
        }
    }

    static void handleDo(IlIl entry) {
        currentEntry = entry;
        try {
            entry.do__2.do__2(entry);
        } catch (RuntimeException e) {
            reportFailure(entry.do_.int_, e);
        } finally {
            currentEntry = null;
        }
    }

    static void handleDoWith(IlIl entry, I11I context) {
        currentEntry = entry;
        try {
            entry.do__2.do_(entry, context);
        } catch (RuntimeException e) {
            reportFailure(entry.do_.int_, e);
        } finally {
            currentEntry = null;
        }
    }

    static int safeDelay(lII1 handler) {
        try {
            return handler.do__4();
        } catch (RuntimeException e) {
            return 20;
        }
    }

    // Decodes an encoded constant, keyed on the calling class and the given name
    private static Object ZTG(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5706af46;
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            seed = seed * 1103515245 + 12345;
            chars[index] ^= seed >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(Registry.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (String) linked.get();
    }

    // Caches lazily resolved constants and method handles, or the error met while resolving them
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(4);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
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

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
