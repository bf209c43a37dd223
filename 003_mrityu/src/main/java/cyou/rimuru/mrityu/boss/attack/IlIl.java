package cyou.rimuru.mrityu.boss.attack;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class IlIl {
    public static final int do_ = constantInt0();

    private static IlIl instance;
    private final Map<Integer, IlII> byId = new LinkedHashMap<>();
    private final Map<String, IlII> byName = new HashMap<>();
    private final List<String> errors = new ArrayList<>();

    private static IlIl building;

    private static Thread builder;

    IlIl() {
    }

    public static synchronized IlIl do_() {
        if (instance == null) {
            // Re-entrant calls from the building thread get the registry under construction.
            if (building != null && builder == Thread.currentThread()) {
                return building;
            }
            IlIl registry = new IlIl();
            building = registry;
            builder = Thread.currentThread();
            try {
                IIl1.do_(registry);
            } finally {
                building = null;
                builder = null;
            }
            // Expose the registry only after all definitions have run.
            instance = registry;
        }
        return instance;
    }

    public static IlII do__2(int id) {
        return do_().byId.get(id);
    }

    public static IlII do__3(String name) {
        return do_().byName.get(name);
    }

    public static List<IlII> do__4() {
        // Only ids below 112 that are not marked else_ are listed.
        List<IlII> visible = new ArrayList<>();
        for (IlII attack : do_().byId.values()) {
            if (attack.int_ < 112 && attack.do__3 != IlII.IIl1.else_) {
                visible.add(attack);
            }
        }
        return visible;
    }

    public static List<IlII> do__5(int phase) {
        List<IlII> out = new ArrayList<>();
        for (IlII attack : do__4()) {
            if (attack.do__4(phase)) out.add(attack);
        }
        return out;
    }

    public void do__6(IlII.IIIl builder) {
        // Records are only accepted while this registry is being built on the building thread.
        if (building != this || IlIl.builder != Thread.currentThread()) return;
        IlII attack = builder.do__19();
        if (byId.containsKey(attack.int_)) {
            do__7(attack.do__2 + constantText1() + attack.int_);
            return;
        }
        if (byName.containsKey(attack.do__2)) {
            do__7(attack.do__2 + constantText2());
            return;
        }
        byId.put(attack.int_, attack);
        byName.put(attack.do__2, attack);
    }

    public void do__7(String msg) {
        errors.add(msg);
    }

    private static Object bootstrap(MethodHandles.Lookup lookup, String name, Class type, String data) {
        int mask = 31 * lookup.lookupClass().getName().hashCode() + name.hashCode() ^ 0xe73d03bc;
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

    private static int constantInt0() {
        Linkage cached = Linkage.cells.get(0);
        if (cached == null) {
            try {
                cached = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", int.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(0, null, error);
            }
        }
        return (int) cached.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cached = Linkage.cells.get(1);
        if (cached == null) {
            try {
                cached = Linkage.keep(1, MethodHandles.lookup().findStatic(IlIl.class, "", bootstrapType()), null);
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

    private static String constantText1() {
        Linkage cached = Linkage.cells.get(2);
        if (cached == null) {
            try {
                cached = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                cached = Linkage.keep(2, null, error);
            }
        }
        return (String) cached.get();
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

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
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
