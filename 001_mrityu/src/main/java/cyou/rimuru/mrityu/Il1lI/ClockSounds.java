package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

final class ClockSounds {
    private ClockSounds() {
    }

    static void play(Minecraft minecraft, int position, int previousClock, int currentClock, int pushMode, int side, boolean pullPlaySound) {
        if (minecraft.player == null || position == -1) {
            return;
        }
        double hearingRange = 6.0;
        if (minecraft.player.position().distanceToSqr(Vec3.atCenterOf(lI1lI.do__2(position))) > hearingRange * hearingRange) {
            return;
        }

        int steppedClock;
        if (pushMode == 1 && side == 2) {
            steppedClock = 64;
        } else if (side == 1) {
            steppedClock = currentClock;
        } else {
            return;
        }

        if (steppedClock > previousClock) {
            for (int clock = previousClock + 1; clock <= steppedClock; clock++) {
                playSound(minecraft, forwardStepSound());
                int stage = lI1lI.int__2(clock);
                int stageStart = stage > 0 && clock == lI1lI.if__3(stage - 1) ? 1 : 0;
                if (stageStart != 0) {
                    playSound(minecraft, stageSoundPrefix() + stage);
                }
                if (clock == 1 || stageStart != 0 && stage < 12) {
                    playSound(minecraft, markerSound());
                }
            }
        } else if (steppedClock < previousClock) {
            if (pullPlaySound) {
                playSound(minecraft, pullSound());
            }
            for (int stage = lI1lI.int__2(steppedClock); stage < lI1lI.int__2(previousClock); stage++) {
                playSound(minecraft, pullStepSound());
            }
        }
    }

    private static void playSound(Minecraft minecraft, String path) {
        Identifier id = Identifier.fromNamespaceAndPath(namespace(), pathPrefix() + path);
        if (minecraft.getSoundManager().getSoundEvent(id) == null) {
            return;
        }
        minecraft.getSoundManager().play(new SimpleSoundInstance(
                id,
                SoundSource.BLOCKS,
                1.0F,
                1.0F,
                SoundInstance.createUnseededRandom(),
                false,
                0,
                SoundInstance.Attenuation.NONE,
                0.0,
                0.0,
                0.0,
                true
        ));
    }

    // Decodes an obfuscated constant with a seed derived from the class and constant names.
    private static Object vJ(MethodHandles.Lookup lookup, String name, Class<?> type, String encoded) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xb06e98c9;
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

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);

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
                Object callSite = handle.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable value) throws T {
            throw (T) value;
        }
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);

        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ClockSounds.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(1, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle) linkage.get();
    }

    private static String forwardStepSound() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String stageSoundPrefix() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String markerSound() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String pullSound() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String pullStepSound() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String namespace() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String pathPrefix() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        return (String) linkage.get();
    }

}
