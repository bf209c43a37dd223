package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.world.phys.Vec3;

// The class name is part of the key used to decode the constants below, so it must not change.
final class Il1I1 {
    private static final float RANGE = 512.0F;
    private static final float[] PITCHES = new float[]{1.0F, 0.89F, 0.79F};

    private final boolean global;
    private final Vec3 position;
    private final List<class_1113> sounds = new ArrayList<>();

    Il1I1(boolean global, Vec3 position) {
        this.global = global;
        this.position = position;
    }

    void do_(int swingCount) {
        if (swingCount == 0) {
            play(text0(), 1.0F);
            play(text1(), 1.0F);
        }

        if (swingCount == 54) {
            play(text2(), PITCHES[0]);
        }
        if (swingCount == 76) {
            play(text3(), PITCHES[1]);
        }
        if (swingCount == 92) {
            play(text4(), PITCHES[2]);
        }

        if (swingCount == 60) {
            play(text5(), 1.0F);
        }
        if (swingCount == 130) {
            play(text6(), 1.0F);
        }
        if (swingCount == 148) {
            play(text7(), 1.0F);
        }
        if (swingCount == 244) {
            play(text8(), 1.0F);
        }
        if (swingCount == 264) {
            play(text9(), 1.0F);
        }
        if (swingCount == 272) {
            play(text10(), 1.0F);
        }
        if (swingCount == 326) {
            play(text11(), 1.0F);
        }
        if (swingCount == 356) {
            play(text12(), 1.0F);
        }
        if (swingCount == 456) {
            play(text13(), 1.0F);
        }
    }

    private void play(String path, float pitch) {
        class_310 client = class_310.method_1551();
        class_2960 id = class_2960.method_60655(text14(), text15() + path);
        if (client.method_1483().method_4869(id) == null) {
            return;
        }

        class_1109 sound = this.global
                ? new class_1109(
                        id,
                        class_3419.field_15248,
                        1.0F,
                        pitch,
                        class_1113.method_43221(),
                        false,
                        0,
                        class_1113.class_1114.field_5478,
                        0.0,
                        0.0,
                        0.0,
                        true
                )
                : new class_1109(
                        class_3414.method_47909(id, RANGE),
                        class_3419.field_15248,
                        1.0F,
                        pitch,
                        class_1113.method_43221(),
                        this.position.field_1352,
                        this.position.field_1351,
                        this.position.field_1350
                );
        this.sounds.add(sound);
        client.method_1483().method_4873(sound);
    }

    void do__3() {
        class_1144 soundManager = class_310.method_1551().method_1483();
        for (class_1113 sound : this.sounds) {
            soundManager.method_4870(sound);
        }
        this.sounds.clear();
    }

    // Decodes an encoded constant with a key derived from the calling class and the given name.
    private static Object EW(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int key = (lookup.lookupClass().getName().hashCode() * 31 + name.hashCode()) ^ 0x03d8e99c;
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            key = key * 1103515245 + 12345;
            chars[i] ^= (char)(key >>> 16);
        }

        if (type == long.class) {
            return (((long)chars[0] << 48) | ((long)chars[1] << 32) | ((long)chars[2] << 16) | (long)chars[3]);
        }
        if (type == int.class) {
            return ((int)chars[0] << 16) | (int)chars[1];
        }
        return new String(chars).intern();
    }

    private static String text0() { return (String)constant(0); }
    private static String text1() { return (String)constant(2); }
    private static String text2() { return (String)constant(3); }
    private static String text3() { return (String)constant(4); }
    private static String text4() { return (String)constant(5); }
    private static String text5() { return (String)constant(6); }
    private static String text6() { return (String)constant(7); }
    private static String text7() { return (String)constant(8); }
    private static String text8() { return (String)constant(9); }
    private static String text9() { return (String)constant(10); }
    private static String text10() { return (String)constant(11); }
    private static String text11() { return (String)constant(12); }
    private static String text12() { return (String)constant(13); }
    private static String text13() { return (String)constant(14); }
    private static String text14() { return (String)constant(15); }
    private static String text15() { return (String)constant(16); }

    private static Object constant(int id) {
        Linkage link = Linkage.cells.get(id);
        if (link != null) {
            return link.get();
        }

        try {
            return Linkage.keep(id, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null).get();
        } catch (LinkageError error) {
            return Linkage.keep(id, null, error).get();
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage link = Linkage.cells.get(1);
        if (link != null) {
            return (MethodHandle)link.get();
        }

        try {
            MethodHandle handle = MethodHandles.lookup().findStatic(Il1I1.class, "", bootstrapType());
            return (MethodHandle)Linkage.keep(1, handle, null).get();
        } catch (ReflectiveOperationException error) {
            return (MethodHandle)Linkage.keep(1, null, Linkage.failure(error)).get();
        } catch (LinkageError error) {
            return (MethodHandle)Linkage.keep(1, null, error).get();
        }
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, MethodHandles.Lookup.class, String.class, Class.class, String.class);
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(17);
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
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError) {
                return (LinkageError)error.getCause();
            }

            LinkageError linkageError = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(error.getMessage());
            }
            if (error instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(error.getMessage());
            }
            if (error instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(error.getMessage());
            }
            linkageError.initCause(error.getCause() != null ? error.getCause() : error);
            return linkageError;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T)t;
        }
    }
}
