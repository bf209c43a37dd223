package cyou.rimuru.mrityu.boss;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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

import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.phys.Vec3;

/**
 * Saved data, kept in the overworld's data storage, mapping ids to stored
 * positions (dimension, coordinates and rotation).
 */
public final class SavedLocations extends SavedData {

    /**
     * A stored position with its dimension and rotation.
     */
    public record Location(UUID id, ResourceKey<Level> dimension, Vec3 position, float yaw, float pitch) {
        static final Codec<Location> CODEC = RecordCodecBuilder.create(i -> i.group(
                UUIDUtil.CODEC.fieldOf(stringConstant3()).forGetter(Location::id),
                Level.RESOURCE_KEY_CODEC.fieldOf(stringConstant4()).forGetter(Location::dimension),
                Vec3.CODEC.fieldOf(stringConstant5()).forGetter(Location::position),
                Codec.FLOAT.optionalFieldOf(stringConstant6(), 0f).forGetter(Location::yaw),
                Codec.FLOAT.optionalFieldOf(stringConstant7(), 0f).forGetter(Location::pitch)
        ).apply(i, Location::new));

        // Decodes an encrypted constant; found reflectively by name.
        private static Object CHw(MethodHandles.Lookup lookup, String callSiteName, Class type, String payload) {
            int seed = (lookup.lookupClass().getName().hashCode() * 31 + callSiteName.hashCode())
                    ^ 0xab9f7480;
            char[] cells = payload.toCharArray();
            for (int i = 0; i < cells.length; i++) {
                seed = seed * 1103515245 + 12345;
                cells[i] ^= (char) (seed >>> 16);
            }
            if (type == long.class) {
                return ((long) cells[0] << 48) | ((long) cells[1] << 32)
                        | ((long) cells[2] << 16) | cells[3];
            }
            if (type == int.class) {
                return (cells[0] << 16) | cells[1];
            }
            return new String(cells).intern();
        }

        private static String stringConstant3() {
            Linkage linkage = Linkage.cells.get(4);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(4, Linkage.constant(bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(4, null, error);
                }
            }
            return (String) linkage.get();
        }

        private static MethodHandle bootstrapHandle1() {
            Linkage linkage = Linkage.cells.get(5);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(Location.class, "", bootstrapType1()), null);
                } catch (ReflectiveOperationException error) {
                    linkage = Linkage.keep(5, null, Linkage.failure(error));
                } catch (LinkageError error) {
                    linkage = Linkage.keep(5, null, error);
                }
            }
            return (MethodHandle) linkage.get();
        }

        private static MethodType bootstrapType1() {
            Class<?>[] parameterTypes = new Class<?>[4];
            parameterTypes[0] = MethodHandles.Lookup.class;
            parameterTypes[1] = String.class;
            parameterTypes[2] = Class.class;
            parameterTypes[3] = String.class;
            return MethodType.methodType(Object.class, parameterTypes);
        }

        private static String stringConstant4() {
            Linkage linkage = Linkage.cells.get(6);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(6, Linkage.constant(bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(6, null, error);
                }
            }
            return (String) linkage.get();
        }

        private static String stringConstant5() {
            Linkage linkage = Linkage.cells.get(7);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(7, Linkage.constant(bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(7, null, error);
                }
            }
            return (String) linkage.get();
        }

        private static String stringConstant6() {
            Linkage linkage = Linkage.cells.get(8);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(8, Linkage.constant(bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(8, null, error);
                }
            }
            return (String) linkage.get();
        }

        private static String stringConstant7() {
            Linkage linkage = Linkage.cells.get(9);
            if (linkage == null) {
                try {
                    linkage = Linkage.keep(9, Linkage.constant(bootstrapHandle1(), MethodHandles.lookup(), "", String.class, ""), null);
                } catch (LinkageError error) {
                    linkage = Linkage.keep(9, null, error);
                }
            }
            return (String) linkage.get();
        }
    }

    public static final Codec<SavedLocations> CODEC = RecordCodecBuilder.create(i -> i.group(
            Location.CODEC.listOf().optionalFieldOf(stringConstant0(), List.of())
                    .forGetter(data -> List.copyOf(data.entries.values()))
    ).apply(i, SavedLocations::new));

    public static final SavedDataType<SavedLocations> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath(stringConstant1(), stringConstant2()),
            SavedLocations::new, CODEC, null);

    private final Map<UUID, Location> entries = new LinkedHashMap<>();

    public SavedLocations() {
    }

    private SavedLocations(List<Location> list) {
        for (Location l : list) entries.put(l.id(), l);
    }

    static SavedLocations get(MinecraftServer server) {
        // data storage is anchored to the overworld bucket
        return server.overworld().getDataStorage().computeIfAbsent(TYPE);
    }

    void add(Location location) {
        entries.put(location.id(), location);
        setDirty();
    }

    Location find(UUID id) {
        return entries.get(id);
    }

    Location remove(UUID id) {
        Location removed = entries.remove(id);
        if (removed != null) setDirty();
        return removed;
    }

    // Decodes an encrypted constant; found reflectively by name.
    private static Object D(MethodHandles.Lookup lookup, String callSiteName, Class type, String payload) {
        int seed = (lookup.lookupClass().getName().hashCode() * 31 + callSiteName.hashCode())
                ^ 0x3a2a1e16;
        char[] cells = payload.toCharArray();
        for (int i = 0; i < cells.length; i++) {
            seed = seed * 1103515245 + 12345;
            cells[i] ^= (char) (seed >>> 16);
        }
        if (type == long.class) {
            return ((long) cells[0] << 48) | ((long) cells[1] << 32)
                    | ((long) cells[2] << 16) | cells[3];
        }
        if (type == int.class) {
            return (cells[0] << 16) | cells[1];
        }
        return new String(cells).intern();
    }

    private static String stringConstant0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static MethodHandle bootstrapHandle0() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(SavedLocations.class, "", bootstrapType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType0() {
        Class<?>[] parameterTypes = new Class<?>[4];
        parameterTypes[0] = MethodHandles.Lookup.class;
        parameterTypes[1] = String.class;
        parameterTypes[2] = Class.class;
        parameterTypes[3] = String.class;
        return MethodType.methodType(Object.class, parameterTypes);
    }

    private static String stringConstant1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String stringConstant2() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(bootstrapHandle0(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (String) linkage.get();
    }

    /**
     * Caches each lazily linked handle or constant, or the error its linking raised.
     */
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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle invoker, Object... arguments) {
            try {
                Object result = invoker.invokeWithArguments(arguments);
                if (!(result instanceof CallSite callSite)) {
                    throw new ClassCastException();
                }
                if (!callSite.getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle initializer, Object... arguments) {
            try {
                if (initializer.type().parameterCount() < 2
                        || initializer.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(initializer.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError linkage) {
                return linkage;
            }
            LinkageError failure = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                failure = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(cause.getMessage());
            }
            failure.initCause(cause.getCause() != null ? cause.getCause() : cause);
            return failure;
        }

        static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
            throw (T) error;
        }
    }
}
