package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.IlI1;
import cyou.rimuru.mrityu.boss.TamperWatch;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;

public final class ModDamageTypes {
    public static final ResourceKey<DamageType> FIRST_KEY = damageKey(firstPath());
    public static final ResourceKey<DamageType> SECOND_KEY = damageKey(secondPath());
    public static final ResourceKey<DamageType> THIRD_KEY = damageKey(thirdPath());

    private ModDamageTypes() {
    }

    private static ResourceKey<DamageType> damageKey(String path) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath(namespace(), path));
    }

    public static DamageSource sourceOf(ServerLevel level, ResourceKey<DamageType> key, II1l profile) {
        Registry<DamageType> registry = level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE);
        Optional<Holder.Reference<DamageType>> held = registry.get(key);
        if (held.isPresent()) {
            return new IlI1(held.get(), key, profile);
        }
        // Unregistered damage type: report it and fall back to the generic kill type.
        TamperWatch.trespass(messagePrefix() + key.identifier() + messageSuffix());
        return new IlI1(registry.getOrThrow(DamageTypes.GENERIC_KILL), key, profile);
    }

    public static DamageSource entitySource(ServerLevel level, ResourceKey<DamageType> key, Entity source) {
        return new DamageSource(
            level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key),
            source,
            source
        );
    }

    // Decodes an encoded constant; reached through the bootstrap handle.
    private static Object lookupConstant(MethodHandles.Lookup caller, String nameText, Class desiredType, String encoded) {
        int state = (caller.lookupClass().getName().hashCode() * 31 + nameText.hashCode()) ^ 0xc2e9e07b;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = state * 1103515245 + 12345;
            chars[i] ^= state >>> 16;
        }
        if (desiredType == long.class) {
            return ((long) chars[0] << 48)
                | ((long) chars[1] << 32)
                | ((long) chars[2] << 16)
                | (long) chars[3];
        }
        if (desiredType == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                MethodHandle created = MethodHandles.lookup().findStatic(
                    ModDamageTypes.class,
                    "",
                    bootstrapType()
                );
                cell = Linkage.keep(1, created, null);
            } catch (ReflectiveOperationException failure) {
                cell = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                cell = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] types = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, types);
    }

    private static String firstPath() {
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(0, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String secondPath() {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(2, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String thirdPath() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(3, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String namespace() {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(4, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String messageSuffix() {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(5, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static String messagePrefix() {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError failure) {
                cell = Linkage.keep(6, null, failure);
            }
        }
        return (String) cell.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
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

        static Object site(MethodHandle bootstrap, Object... parts) {
            try {
                Object candidate = bootstrap.invokeWithArguments(parts);
                if (!(candidate instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) candidate).getTarget().type().equals(parts[2])) {
                    throw new WrongMethodTypeException();
                }
                return candidate;
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... parts) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) parts[2]).invoke(bootstrap.invokeWithArguments(parts));
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException source) {
            if (source.getCause() instanceof LinkageError) {
                return (LinkageError) source.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(source.getMessage());
            if (source instanceof IllegalAccessException) {
                error = new IllegalAccessError(source.getMessage());
            }
            if (source instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(source.getMessage());
            }
            if (source instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(source.getMessage());
            }
            error.initCause(source.getCause() == null ? source : source.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
