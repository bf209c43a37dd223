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
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

final class Il1I1 {
    private static final float ATTENUATION_DISTANCE = 512.0f;
    private static final float[] PITCHES = new float[]{1.0f, 0.89f, 0.79f};

    private final boolean isGlobal;
    private final class_243 position;
    private final List<class_1113> sounds = new ArrayList<class_1113>();

    Il1I1(boolean isGlobal, class_243 position) {
        this.isGlobal = isGlobal;
        this.position = position;
    }

    void onEvent(int eventId) {
        if (eventId == 0) {
            this.playSound(Il1I1.string0(), 1.0f);
            this.playSound(Il1I1.string1(), 1.0f);
        }
        if (eventId == 54) {
            this.playSound(Il1I1.string2(), PITCHES[0]);
        }
        if (eventId == 76) {
            this.playSound(Il1I1.string3(), PITCHES[1]);
        }
        if (eventId == 92) {
            this.playSound(Il1I1.string4(), PITCHES[2]);
        }
        if (eventId == 60) {
            this.playSound(Il1I1.string5(), 1.0f);
        }
        if (eventId == 130) {
            this.playSound(Il1I1.string6(), 1.0f);
        }
        if (eventId == 148) {
            this.playSound(Il1I1.string7(), 1.0f);
        }
        if (eventId == 244) {
            this.playSound(Il1I1.string8(), 1.0f);
        }
        if (eventId == 264) {
            this.playSound(Il1I1.string9(), 1.0f);
        }
        if (eventId == 272) {
            this.playSound(Il1I1.string10(), 1.0f);
        }
        if (eventId == 326) {
            this.playSound(Il1I1.string11(), 1.0f);
        }
        if (eventId == 356) {
            this.playSound(Il1I1.string12(), 1.0f);
        }
        if (eventId == 456) {
            this.playSound(Il1I1.string13(), 1.0f);
        }
    }

    private void playSound(String soundName, float pitch) {
        class_310 client = class_310.method_1551();
        class_2960 soundId = class_2960.method_60655(Il1I1.string14(), Il1I1.string15() + soundName);
        if (client.method_1483().method_4869(soundId) == null) {
            return;
        }
        class_1109 sound = this.isGlobal ? new class_1109(soundId, class_3419.field_15248, 1.0f, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true) : new class_1109(class_3414.method_47909(soundId, ATTENUATION_DISTANCE), class_3419.field_15248, 1.0f, pitch, class_1113.method_43221(), this.position.field_1352, this.position.field_1351, this.position.field_1350);
        this.sounds.add(sound);
        client.method_1483().method_4873(sound);
    }

    void stopAll() {
        class_1144 soundManager = class_310.method_1551().method_1483();
        for (class_1113 sound : this.sounds) {
            soundManager.method_4870(sound);
        }
        this.sounds.clear();
    }

    // Decodes a constant with a key derived from the calling class and the constant's name.
    private static Object ZoU(MethodHandles.Lookup lookup, String name, Class type, String encryptedString) {
        int seed = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0x5F58B0CC;
        char[] chars = encryptedString.toCharArray();
        int index = 0;
        while (index < chars.length) {
            seed = seed * 1103515245 + 12345;
            int current = index++;
            chars[current] = (char)(chars[current] ^ seed >>> 16);
        }
        if (type == Long.TYPE) {
            return (long)chars[0] << 48 | (long)chars[1] << 32 | (long)chars[2] << 16 | (long)chars[3];
        }
        if (type == Integer.TYPE) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String string0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(Il1I1.class, "", Il1I1.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle)linkage.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class[]{MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String string1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string2() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string3() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string4() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string5() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string6() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string7() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string8() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string9() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string10() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(11, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string11() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string12() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string13() {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(14, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string14() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(15, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static String string15() {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.constant(Il1I1.bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(16, null, linkageError);
            }
        }
        return (String)linkage.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells;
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
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle methodHandle, Object ... objectArray) {
            try {
                Object made = methodHandle.invokeWithArguments(objectArray);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error throwable) {
                throw throwable;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            }
            catch (Error throwable) {
                throw throwable;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            LinkageError linkageError;
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        static {
            cells = new AtomicReferenceArray<Linkage>(17);
        }
    }
}
