package cyou.rimuru.mrityu.Il1lI;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import cyou.rimuru.rimulib.client.text.HudType;

import net.minecraft.class_332;

public final class BossRing {

    public static final long startOffset = constant0();
    public static final long endOffset = constant1();

    private BossRing() {
    }

    public static float[] layout(int width, int height) {
        float unit = Math.min(width, height) * 0.085f;
        return new float[] {
            width - unit * 2.30f,
            height * 0.58f,
            unit
        };
    }

    public static float fadeAmount(long now, long cooldownEnd, boolean secondary) {
        float opening = clamp01((now - constant2()) / 420.0f);
        float closing = clamp01((now - (cooldownEnd - constant3() - constant4())) / 420.0f);
        return stepped(opening, secondary ? 2 : 1)
                * (1.0f - stepped(closing, secondary ? 2 : 1) / (secondary ? 2.0f : 1.0f));
    }

    public static void draw(class_332 ctx, long now, long cooldownEnd, boolean secondary, int selectedSlots, int screenWidth, int screenHeight) {
        float[] layout = layout(screenWidth, screenHeight);
        float appear = easeOut(now / 160.0f);
        float visible = appear * (1.0f - clamp01((now - cooldownEnd) / 300.0f));
        if (visible <= 0.01f) {
            return;
        }
        float opening = fadeAmount(now, cooldownEnd, secondary) * (float) (Math.PI / 2.0);
        float x = Math.round(layout[0]);
        float y = Math.round(layout[1]);
        float radius = Math.round(layout[2] * (0.60f + 0.40f * visible));
        cyou.rimuru.mrityu.client.boss.Illl.do__7(ctx, x, y, radius, opening / (float) (Math.PI * 2.0), 0.0f, 5, 0, visible);

        String[] names = {
            constant5(),
            constant6(),
            constant7(),
            constant8()
        };
        float select = clamp01((now - constant9()) / 420.0f)
                * (1.0f - clamp01((now - (cooldownEnd - constant10() - constant11())) / 420.0f));
        int iconSize = Math.max(10, Math.round(radius * 0.48f));
        for (int slot = 0; slot < 4; slot++) {
            // Two bits per slot pick the direction this icon turns towards.
            int recommended = (selectedSlots >> slot * 2) & 3;
            float base = baseAngle(slot);
            float focus = base + wrapAngle((secondary ? base + (float) Math.PI : baseAngle(recommended)) - base) * easeOut(select);
            float iconX = Math.round(x + (float) Math.cos(focus) * (radius + 2.0f) - iconSize * 0.5f);
            float iconY = Math.round(y + (float) Math.sin(focus) * (radius + 2.0f) - iconSize * 0.5f);
            cyou.rimuru.mrityu.client.boss.Illl.do__6(ctx, iconX, iconY, iconSize, iconSize, 0, 0, 0.0f, 1.0f, 0.95f * visible);
            cyou.rimuru.mrityu.client.boss.Illl.do__12(ctx, iconX - 1.0f, iconY - 1.0f, iconSize + 2.0f, iconSize + 2.0f, 0xF2F5F9, 0x474E5B, visible);
            cyou.rimuru.mrityu.client.boss.Illl.do__13(ctx, HudType.Face.MONO, names[slot],
                    iconX + iconSize * 0.5f, iconY + Math.round(iconSize * 0.5f) + 2.0f,
                    0.5f, 0.7f, 0.0f, slot == 0 ? 0xF0C860 : 0xFFFAF0, visible);
        }
    }

    private static float baseAngle(int slot) {
        switch (slot) {
            case 0:
                return (float) -Math.PI * 0.5f;
            case 1:
                return (float) Math.PI;
            case 2:
                return (float) Math.PI * 0.5f;
            default:
                return 0.0f;
        }
    }

    private static float clamp01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    private static float easeOut(float value) {
        float clamped = clamp01(value);
        return 1.0f - (1.0f - clamped) * (1.0f - clamped) * (1.0f - clamped);
    }

    private static float stepped(float value, int chapters) {
        float scaled = clamp01(value) * chapters;
        int current = Math.min(chapters - 1, (int) Math.floor(scaled));
        return current + easeSegment(Math.min(1.0f, scaled - current));
    }

    // Overshoots to 1.06 and settles back to 1.06 - 0.06 over the last fifth.
    private static float easeSegment(float value) {
        if (value < 0.80f) {
            return (value / 0.80f) * 1.06f;
        }
        return 1.06f - 0.06f * easeOut((value - 0.80f) / 0.20f);
    }

    private static float wrapAngle(float value) {
        float wrapped = (float) ((value + Math.PI) % (Math.PI * 2.0));
        if (wrapped < 0.0f) {
            wrapped += (float) (Math.PI * 2.0);
        }
        return wrapped - (float) Math.PI;
    }

    // Decodes an encoded constant, keyed by the calling class and the constant's name.
    private static Object B(MethodHandles.Lookup lookup, String owner, Class<?> kind, String coded) {
        int state = lookup.lookupClass().getName().hashCode() * 31 + owner.hashCode() ^ 0x14ae0b3f;
        char[] values = coded.toCharArray();
        for (int i = 0; i < values.length; i++) {
            state = state * 1103515245 + 12345;
            values[i] ^= state >>> 16;
        }
        if (kind == long.class) {
            return ((long) values[0] << 48)
                    | ((long) values[1] << 32)
                    | ((long) values[2] << 16)
                    | values[3];
        }
        if (kind == int.class) {
            return (values[0] << 16) | values[1];
        }
        return new String(values).intern();
    }

    private static long constant0() {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        1,
                        MethodHandles.lookup().findStatic(BossRing.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] params = {
            MethodHandles.Lookup.class,
            String.class,
            Class.class,
            String.class
        };
        return MethodType.methodType(Object.class, params);
    }

    private static long constant1() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant2() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant3() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant4() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static String constant5() {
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

    private static String constant6() {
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

    private static String constant7() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static String constant8() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }
        return (String) linkage.get();
    }

    private static long constant9() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant10() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }
        return (long) linkage.get();
    }

    private static long constant11() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.constant(bootstrapHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }
        return (long) linkage.get();
    }

    // Caches each linked constant or handle, or the error from linking it, per cell.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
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
                Object candidate = handle.invokeWithArguments(args);
                if (!(candidate instanceof CallSite)) {
                    throw new ClassCastException();
                }
                CallSite site = (CallSite) candidate;
                if (!site.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object value = handle.invokeWithArguments(args);
                return MethodHandles.identity((Class<?>) args[2]).invoke(value);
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
            LinkageError replacement = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                replacement = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                replacement = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                replacement = new NoSuchFieldError(thrown.getMessage());
            }
            replacement.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return replacement;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
