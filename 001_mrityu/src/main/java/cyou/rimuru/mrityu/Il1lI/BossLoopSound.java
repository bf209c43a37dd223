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

/** Looping positional sound that fades out once it is no longer refreshed. */
final class BossLoopSound extends AbstractTickableSoundInstance {
    private static final float FULL_DISTANCE = 3.0F;
    private static final float SILENT_DISTANCE = 8.0F;
    private static final int HOLD_TICKS = 10;
    private static BossLoopSound instance;

    private int ticksLeft;
    private float fade;

    private BossLoopSound(Vec3 position) {
        super(SOUND, SoundSource.HOSTILE, SoundInstance.createUnseededRandom());
        this.looping = true;
        this.delay = 0;
        this.volume = 0.001F;
        this.moveTo(position);
    }

    static void play(Vec3 position) {
        if (!cyou.rimuru.mrityu.client.boss.lI1l.do__4()) {
            return;
        }
        BossLoopSound current = instance;
        if (current == null || current.isStopped()) {
            current = new BossLoopSound(position);
            instance = current;
            Minecraft.getInstance().getSoundManager().play(current);
        }
        current.ticksLeft = HOLD_TICKS;
        current.moveTo(position);
    }

    private void moveTo(Vec3 position) {
        x = position.x;
        y = position.y;
        z = position.z;
    }

    @Override
    public void tick() {
        boolean active = ticksLeft > 0 && cyou.rimuru.mrityu.client.boss.lI1l.do__4();
        --ticksLeft;
        fade = active ? Math.min(1.0F, fade + 0.33333334F) : fade - 0.125F;
        if (fade <= 0.0F && !active) {
            stop();
            return;
        }
        volume = Math.max(0.001F, fade);
    }

    private static final SoundEvent SOUND = SoundEvent.createFixedRangeEvent(
            Identifier.fromNamespaceAndPath(soundNamespace(), soundPath()),
            96.0F);

    /** Decodes an encoded constant for the given lookup class and name. */
    private static Object EW(MethodHandles.Lookup caller, String name, Class<?> type, String encoded) {
        int k = caller.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x9f134000;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            k = k * 1103515245 + 12345;
            chars[i] = (char) (chars[i] ^ k >>> 16);
        }
        if (type == long.class) {
            return ((long) chars[0] << 48) | ((long) chars[1] << 32) | ((long) chars[2] << 16) | chars[3];
        }
        if (type == int.class) {
            return (chars[0] << 16) | chars[1];
        }
        return new String(chars).intern();
    }

    /** Caches lazily linked constants and handles, or the error that linking raised. */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);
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
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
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
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    private static String soundNamespace() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (String) linked.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BossLoopSound.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] params = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, params);
    }

    private static String soundPath() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }
}
