package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

final class SoundPlayer {
    private static final float RANGE = 512.0f;
    private static final float[] PITCHES = {1.0f, 0.89f, 0.79f};
    private final boolean global;
    private final Vec3 origin;
    private final List<SoundInstance> playing = new ArrayList<>();

    SoundPlayer(boolean global, Vec3 origin) {
        this.global = global;
        this.origin = origin;
    }

    void playEvent(int event) {
        if (event == 0) {
            playSound(sound0(), 1.0f);
            playSound(sound1(), 1.0f);
        }
        if (event == 54) playSound(sound2(), PITCHES[0]);
        if (event == 76) playSound(sound3(), PITCHES[1]);
        if (event == 92) playSound(sound4(), PITCHES[2]);
        if (event == 60) playSound(sound5(), 1.0f);
        if (event == 130) playSound(sound6(), 1.0f);
        if (event == 148) playSound(sound7(), 1.0f);
        if (event == 244) playSound(sound8(), 1.0f);
        if (event == 264) playSound(sound9(), 1.0f);
        if (event == 272) playSound(sound10(), 1.0f);
        if (event == 326) playSound(sound11(), 1.0f);
        if (event == 356) playSound(sound12(), 1.0f);
        if (event == 456) playSound(sound13(), 1.0f);
    }

    private void playSound(String path, float pitch) {
        Minecraft mc = Minecraft.getInstance();
        Identifier id = Identifier.fromNamespaceAndPath(namespace(), prefix() + path);
        if (mc.getSoundManager().getSoundEvent(id) == null) return;
        SimpleSoundInstance s = global
                ? new SimpleSoundInstance(id, SoundSource.PLAYERS, 1.0f, pitch,
                SoundInstance.createUnseededRandom(), false, 0,
                SoundInstance.Attenuation.NONE, 0, 0, 0, true)
                : new SimpleSoundInstance(SoundEvent.createFixedRangeEvent(id, RANGE),
                SoundSource.PLAYERS, 1.0f, pitch, SoundInstance.createUnseededRandom(),
                origin.x, origin.y, origin.z);
        playing.add(s);
        mc.getSoundManager().play(s);
    }

    void stopAll() {
        SoundManager sm = Minecraft.getInstance().getSoundManager();
        for (SoundInstance s : playing) sm.stop(s);
        playing.clear();
    }

    // Decodes an encoded constant, keyed by the calling class and the constant's name.
    @SuppressWarnings("unused")
    private static Object f(MethodHandles.Lookup lookup, String name, Class type, String payload) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xba92e84a;
        char[] chars = payload.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            state = state * 1103515245 + 12345;
            chars[i] = (char) ((int) chars[i] ^ (state >>> 16));
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String sound0() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(0, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(0, null, ex);
            }
        }
        return link.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage<MethodHandle> link = (Linkage<MethodHandle>) Linkage.cells.get(1);
        if (link == null) {
            try {
                link = Linkage.keep(1, MethodHandles.lookup().findStatic(SoundPlayer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                link = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                link = Linkage.keep(1, null, ex);
            }
        }
        return link.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String sound1() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(2, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(2, null, ex);
            }
        }
        return link.get();
    }

    private static String sound2() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Linkage.keep(3, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(3, null, ex);
            }
        }
        return link.get();
    }

    private static String sound3() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Linkage.keep(4, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(4, null, ex);
            }
        }
        return link.get();
    }

    private static String sound4() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(5);
        if (link == null) {
            try {
                link = Linkage.keep(5, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(5, null, ex);
            }
        }
        return link.get();
    }

    private static String sound5() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Linkage.keep(6, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(6, null, ex);
            }
        }
        return link.get();
    }

    private static String sound6() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Linkage.keep(7, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(7, null, ex);
            }
        }
        return link.get();
    }

    private static String sound7() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Linkage.keep(8, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "PxB",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(8, null, ex);
            }
        }
        return link.get();
    }

    private static String sound8() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(9);
        if (link == null) {
            try {
                link = Linkage.keep(9, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(9, null, ex);
            }
        }
        return link.get();
    }

    private static String sound9() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(10);
        if (link == null) {
            try {
                link = Linkage.keep(10, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(10, null, ex);
            }
        }
        return link.get();
    }

    private static String sound10() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(11);
        if (link == null) {
            try {
                link = Linkage.keep(11, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(11, null, ex);
            }
        }
        return link.get();
    }

    private static String sound11() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(12);
        if (link == null) {
            try {
                link = Linkage.keep(12, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(12, null, ex);
            }
        }
        return link.get();
    }

    private static String sound12() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(13);
        if (link == null) {
            try {
                link = Linkage.keep(13, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(13, null, ex);
            }
        }
        return link.get();
    }

    private static String sound13() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(14);
        if (link == null) {
            try {
                link = Linkage.keep(14, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(14, null, ex);
            }
        }
        return link.get();
    }

    private static String namespace() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(15);
        if (link == null) {
            try {
                link = Linkage.keep(15, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(15, null, ex);
            }
        }
        return link.get();
    }

    private static String prefix() {
        Linkage<String> link = (Linkage<String>) Linkage.cells.get(16);
        if (link == null) {
            try {
                link = Linkage.keep(16, (String) Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "",
                        String.class, ""), null);
            } catch (LinkageError ex) {
                link = Linkage.keep(16, null, ex);
            }
        }
        return link.get();
    }

    private static final class Linkage<T> {
        static final AtomicReferenceArray<Linkage<?>> cells = new AtomicReferenceArray<>(17);
        final T value;
        final LinkageError error;

        Linkage(T value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static <T> Linkage<T> keep(int index, T value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage<>(value, error));
            return (Linkage<T>) cells.get(index);
        }

        T get() {
            if (error != null) {
                throw error;
            }
            return (T) value;
        }

        static Object constant(MethodHandle bootstrap, Object... tail) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) tail[2]).invoke(bootstrap.invokeWithArguments(tail));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object site(MethodHandle bootstrap, Object... tail) {
            try {
                Object value = bootstrap.invokeWithArguments(tail);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(tail[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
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

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
