package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import cyou.rimuru.mrityu.Il1lI.lI1II;
import cyou.rimuru.mrityu.Il1lI.lIIII;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4844;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class IIIlI extends lIIII {

    public record IIII(UUID do_, class_5321<class_1937> do__2, class_243 do__3, float do__4, float if_) {
        static final Codec<IIII> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_4844.field_25122.fieldOf(constant$2()).forGetter(IIII::do_),
                class_1937.field_25178.fieldOf(constant$3()).forGetter(IIII::do__2),
                class_243.field_38277.fieldOf(constant$4()).forGetter(IIII::do__3),
                Codec.FLOAT.optionalFieldOf(constant$5(), 0.0F).forGetter(IIII::do__4),
                Codec.FLOAT.optionalFieldOf(constant$6(), 0.0F).forGetter(IIII::if_)
        ).apply(i, IIII::new));

        // Decodes an encoded constant for the given lookup class and name.
        private static Object t(MethodHandles.Lookup lookup, String name, Class type, String data) {
            int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xb070bf34;
            char[] chars = data.toCharArray();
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

        private static String constant$2() {
            Linkage$ linked = Linkage$.cells.get(3);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(3,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(3, null, error);
                }
            }
            return (String) linked.get();
        }

        private static MethodHandle handle$1() {
            Linkage$ linked = Linkage$.cells.get(4);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(4, MethodHandles.lookup().findStatic(IIII.class, "", type$1()), null);
                } catch (ReflectiveOperationException error) {
                    linked = Linkage$.keep(4, null, Linkage$.failure(error));
                } catch (LinkageError error) {
                    linked = Linkage$.keep(4, null, error);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType type$1() {
            Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
            return MethodType.methodType(Object.class, parameters);
        }

        private static String constant$3() {
            Linkage$ linked = Linkage$.cells.get(5);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(5,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(5, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String constant$4() {
            Linkage$ linked = Linkage$.cells.get(6);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(6,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class, ""),
                            null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(6, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String constant$5() {
            Linkage$ linked = Linkage$.cells.get(7);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(7,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(7, null, error);
                }
            }
            return (String) linked.get();
        }

        private static String constant$6() {
            Linkage$ linked = Linkage$.cells.get(8);
            if (linked == null) {
                try {
                    linked = Linkage$.keep(8,
                            Linkage$.constant(handle$1(), MethodHandles.lookup(), "", String.class,
                            ""), null);
                } catch (LinkageError error) {
                    linked = Linkage$.keep(8, null, error);
                }
            }
            return (String) linked.get();
        }
    }

    public static final Codec<IIIlI> do__2 = RecordCodecBuilder.create(i -> i.group(
            IIII.CODEC.listOf()
                    .optionalFieldOf(constant$0(), java.util.List.of())
                    .forGetter(t -> java.util.List.copyOf(((IIIlI) t).entries.values()))
    ).apply(i, IIIlI::new));

    public static final lI1II<IIIlI> do__3 =
            new lI1II<>(constant$1(), IIIlI::new, do__2, null);

    private final Map<UUID, IIII> entries = new LinkedHashMap<>();

    public IIIlI() {
    }

    private IIIlI(java.util.List<IIII> list) {
        for (IIII e : list) {
            this.entries.put(e.do_(), e);
        }
    }

    static IIIlI of(net.minecraft.server.MinecraftServer server) {
        return lI1II.do_(server.method_30002().method_17983(), do__3);
    }

    void put(IIII entry) {
        this.entries.put(entry.do_(), entry);
        this.method_80();
    }

    IIII get(UUID uuid) {
        return this.entries.get(uuid);
    }

    IIII remove(UUID uuid) {
        IIII removed = this.entries.remove(uuid);
        if (removed != null) {
            this.method_80();
        }
        return removed;
    }

    // Decodes an encoded constant for the given lookup class and name.
    private static Object SA(MethodHandles.Lookup lookup, String name, Class type, String data) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x4d052fd3;
        char[] chars = data.toCharArray();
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
                        ""), null);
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
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(IIIlI.class, "", type$0()), null);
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

    // Lazily resolved constants and handles, cached once per slot.
    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(9);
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
