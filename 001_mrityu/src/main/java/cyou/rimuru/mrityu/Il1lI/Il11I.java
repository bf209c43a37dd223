package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/**
 * Looping block sound whose volume and pitch follow the current level. It plays
 * at the block's centre, or relative to the listener when the player is close.
 */
public final class Il11I extends AbstractTickableSoundInstance {
    private static final Identifier soundId =
            Identifier.fromNamespaceAndPath(string0(), string1());
    private static final SoundEvent soundEvent =
            SoundEvent.createVariableRangeEvent(soundId);

    private static Il11I instance;

    private float smoothedLevel;

    private Il11I(Vec3 position, boolean atListener) {
        super(soundEvent, SoundSource.BLOCKS, SoundInstance.createUnseededRandom());
        field_5446 = true;
        field_5451 = 0;
        field_5442 = 0.001F;
        pitch = pitchFor(Il1II.for_());
        if (atListener) {
            field_18936 = true;
            field_5440 = Attenuation.NONE;
        } else {
            field_5439 = position.field_1352;
            field_5450 = position.field_1351;
            field_5449 = position.field_1350;
        }
    }

    public static void do_(Minecraft minecraft) {
        if (instance != null && instance.isStopped()) {
            instance = null;
        }
        if (instance != null || !shouldPlay()) {
            return;
        }
        /* Skip if the sound event is not registered on this client. */
        if (minecraft.getSoundManager().getSoundEvent(soundId) == null) {
            return;
        }

        Vec3 core = Vec3.atCenterOf(lIll1.do__2(Il1II.do__6()));
        double audibleRange = 6.0D;
        boolean atListener = minecraft.field_1724 != null
                && minecraft.field_1724.position().distanceToSqr(core) <= audibleRange * audibleRange;
        instance = new Il11I(core, atListener);
        minecraft.getSoundManager().play(instance);
    }

    static void stopPlaying() {
        if (instance != null) {
            Minecraft.getInstance().getSoundManager().stop(instance);
            instance = null;
        }
    }

    private static boolean shouldPlay() {
        return Il1II.do__5()
                && Il1II.int_() == 1
                && Il1II.for_() > 0
                && Il1II.do__6() != -1;
    }

    private static float pitchFor(int value) {
        return 0.75F + 0.5F * value / 64.0F;
    }

    @Override
    public void tick() {
        boolean wanted = shouldPlay();
        float level = Il1II.for_() / 64.0F;
        float target = wanted ? (0.3F + 0.7F * level) * (Il1II.if__2() ? 0.55F : 1.0F) : 0.0F;
        float easeRate = Il1II.int_() == 2 ? 0.5F : target > smoothedLevel ? 0.25F : 0.12F;
        smoothedLevel += (target - smoothedLevel) * easeRate;
        if (!wanted && smoothedLevel < 0.01F) {
            method_24876();
            return;
        }
        field_5442 = Math.max(0.001F, smoothedLevel);
        pitch += (pitchFor(Il1II.for_()) - pitch) * 0.3F;
    }

    /* Bootstrap that decodes a scrambled constant, keyed by the caller class and name. */
    private static Object vA(MethodHandles.Lookup lookup, String salt, Class<?> kind, String payload) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + salt.hashCode() ^ 0xCBE402B6;
        char[] chars = payload.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= (char) (key >>> 16);
        }
        if (kind == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (kind == int.class) {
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
                MethodHandle handle = MethodHandles.lookup().findStatic(Il11I.class, "", bootstrapType());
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

    /* Caches each resolved constant or its linkage failure once per cell. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);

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
