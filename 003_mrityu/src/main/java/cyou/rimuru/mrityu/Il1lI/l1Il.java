package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.client.boss.lI1l;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Looping positional sound that fades in while it keeps being refreshed and
 * fades out and stops once the refreshes end.
 */
final class l1Il extends class_1101 {
    private static final class_3414 SOUND = class_3414.method_47909(class_2960.method_60655(linkedString0(), linkedString1()),
            96.0F);
    private static final float FADE_IN_TICKS = 3.0F;
    private static final float FADE_OUT_TICKS = 8.0F;
    private static final int HOLD_TICKS = 10;
    private static l1Il current;
    private float fade;
    private int holdTicks;

    private l1Il(class_243 position) {
        super(SOUND, class_3419.field_15251, class_1113.method_43221());
        field_5446 = true;
        field_5451 = 0;
        field_5442 = 0.001F;
        setPosition(position);
    }

    static void keepAlive(class_243 position) {
        if (!lI1l.do__4()) {
            return;
        }
        l1Il sound = current;
        if (sound == null || sound.method_4793()) {
            sound = new l1Il(position);
            current = sound;
            class_310.method_1551().method_1483().method_4873(sound);
        }
        sound.holdTicks = HOLD_TICKS;
        sound.setPosition(position);
    }

    private void setPosition(class_243 position) {
        field_5439 = position.field_1352;
        field_5450 = position.field_1351;
        field_5449 = position.field_1350;
    }

    public void method_16896() {
        boolean held = holdTicks > 0 && lI1l.do__4();
        holdTicks--;
        fade = held ? Math.min(1.0F, fade + 1.0F / FADE_IN_TICKS) : fade - 1.0F / FADE_OUT_TICKS;
        if (fade <= 0.0F && !held) {
            method_24876();
            return;
        }
        field_5442 = Math.max(0.001F, fade);
    }

    private static Object nTI(MethodHandles.Lookup lookup, String name, Class<?> kind, String value) {
        int mask = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xcce9f8c3;
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            mask = mask * 1103515245 + 12345;
            chars[i] ^= mask >>> 16;
        }

        if (kind == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (kind == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static String linkedString0() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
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
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(l1Il.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String linkedString1() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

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
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite site)) throw new ClassCastException();
                if (!site.getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException error) {
            if (error.getCause() instanceof LinkageError linkage) return linkage;
            LinkageError converted = new IncompatibleClassChangeError(error.getMessage());
            if (error instanceof IllegalAccessException) converted = new IllegalAccessError(error.getMessage());
            if (error instanceof NoSuchMethodException) converted = new NoSuchMethodError(error.getMessage());
            if (error instanceof NoSuchFieldException) converted = new NoSuchFieldError(error.getMessage());
            converted.initCause(error.getCause() == null ? error : error.getCause());
            return converted;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
