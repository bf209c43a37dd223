package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.II1II;
import cyou.rimuru.mrityu.Il1lI.lII11;
import cyou.rimuru.rimulib.client.api.SoundApi;
import cyou.rimuru.rimulib.client.cinematic.CutsceneDirector;
import cyou.rimuru.rimulib.client.text.HudType;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.LockSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;

// HUD panel for a frame-pacing effect: while active, tick() stalls each frame
// to a fluctuating delay, and render() shows the measured FPS and recent frame times.
public final class FpsHud {
    private static final float MIN_FRAME_MS = 95.0F;
    private static final float MAX_FRAME_MS = 350.0F;

    private static final float[] frameTimes = new float[64];
    private static int frameCursor;
    private static final float[] allFrameTimes = new float[4096];
    private static int allFrameCount;
    private static boolean active;
    private static long startMs;
    private static long durationTicks;
    private static long idleUntilMs = initialIdleMs();
    private static long seed;
    private static long lastFrameNs;
    private static long nextGlitchSoundMs;
    private static String label = initialLabel();
    private static final lIll.III1 alpha = new lIll.III1(0.1F);
    private static final lIll.III1 displayedFps = new lIll.III1(0.08F);
    private static float bottom;

    private FpsHud() {
    }

    public static void start(String glitchLabel, int gameDurationTicks, long durationSeed) {
        active = true;
        startMs = Util.getMillis();
        allFrameCount = 0;
        durationTicks = gameDurationTicks;
        seed = durationSeed;
        label = glitchLabel;
        nextGlitchSoundMs = startMs + firstGlitchDelayMs() + Math.floorMod(durationSeed, 600);
        lastFrameNs = System.nanoTime();
    }

    public static void finish() {
        if (active) {
            active = false;
            idleUntilMs = Util.getMillis();
        }
    }

    public static float bottom() {
        return bottom;
    }

    // Stops immediately.
    public static void cancel() {
        active = false;
        idleUntilMs = cancelledIdleMs();
    }

    private static boolean shouldPause(Minecraft minecraft) {
        return minecraft.player == null
            || !minecraft.player.isAlive()
            || minecraft.isPaused()
            || CutsceneDirector.active()
            || IlI1.do__3()
            || !IlII.do__5;
    }

    // Frame delay from three layered sine waves over a 5-10 FPS target, with
    // periodic 300-349 ms spikes that each play a sound; clamped to 95-350 ms.
    private static float frameDelayMs(long nowMs) {
        double elapsed = (nowMs - startMs) / 1000.0;
        double phase = (seed & phaseMask()) / 40.0;
        double targetFps = 7.5
            + 2.5 * (0.55 * Math.sin(8.168140899333462 * elapsed + phase)
            + 0.3 * Math.sin(18.2212373908208 * elapsed + phase * 1.7)
            + 0.15 * Math.sin(33.3008821280518 * elapsed + phase * 2.3));
        float frameMs = (float) (1000.0 / Mth.clamp(targetFps, 5.0, 10.0));
        if (nowMs >= nextGlitchSoundMs) {
            frameMs = 300.0F + Math.floorMod(seed + nowMs, 50);
            nextGlitchSoundMs = nowMs + glitchDelayMs()
                + Math.floorMod(seed * glitchSeedFactor() + nowMs, 800);
            Minecraft.getInstance().getSoundManager().play(SoundApi.effects(SimpleSoundInstance.forUI(lII11.private_,
                0.9F + 0.2F * (float) Math.random(), 0.9F)));
        }
        frameMs = Mth.clamp(frameMs, MIN_FRAME_MS, MAX_FRAME_MS);
        return frameMs;
    }

    // Blocks the calling thread until the current frame delay has elapsed.
    public static void tick() {
        long nowNs = System.nanoTime();
        float actualFrameMs = (nowNs - lastFrameNs) / 1000000.0F;
        if (!active) {
            lastFrameNs = nowNs;
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        long nowMs = Util.getMillis();
        if (nowMs - startMs > maxSessionMs()) {
            finish();
            lastFrameNs = nowNs;
            return;
        }
        if (shouldPause(minecraft)) {
            lastFrameNs = nowNs;
            return;
        }

        long frameDeadline = lastFrameNs + (long) (frameDelayMs(nowMs) * 1000000.0F);
        for (;;) {
            long remainingNs = frameDeadline - System.nanoTime();
            if (remainingNs <= 0L) {
                break;
            }
            LockSupport.parkNanos(Math.min(remainingNs, maxParkNs()));
        }

        long afterNs = System.nanoTime();
        actualFrameMs = (afterNs - lastFrameNs) / 1000000.0F;
        lastFrameNs = afterNs;
        frameTimes[frameCursor] = actualFrameMs;
        frameCursor = (frameCursor + 1) % frameTimes.length;
        if (allFrameCount < allFrameTimes.length) {
            allFrameTimes[allFrameCount++] = actualFrameMs;
        }
    }

    public static void render(GuiGraphicsExtractor graphics) {
        long nowMs = Util.getMillis();
        boolean inRecovery = !active && nowMs - idleUntilMs < recoveryMs();
        float target = active || inRecovery ? 1.0F : 0.0F;
        float visibility = alpha.do_(target);
        if (visibility < 0.01F) {
            bottom = 0.0F;
            return;
        }

        int screenWidth = graphics.guiWidth();
        float width = Math.round(Math.min(200.0F, screenWidth - 20.0F));
        float height = 34.0F;
        float x = Math.round((screenWidth - width) / 2.0F);
        float y = Math.round(II1I.do__5() + 4.0F);
        float accentAlpha = Mth.clamp(visibility * 1.4F - 0.2F, 0.0F, 1.0F);
        bottom = y + height;

        Illl.do__6(graphics, x, y, width, height, 0x10,
            0x08, 3.0F, visibility, 0.97F);
        float progress = 1.0F;
        if (active) {
            float clear = durationTicks * 50.0F;
            progress = Mth.clamp((clear - (nowMs - startMs)) / Math.max(clear, 1.0F),
                0.0F, 1.0F);
        }
        Illl.do__7(graphics, x + 17.0F, y + 18.0F, 12.0F, nowMs / 3200.0F,
            progress, 4, 0x000000, accentAlpha);
        II1II.do__2(graphics, x + 16.0F, y + 17.0F, 2.0F, 2.0F,
            16773304, 0.2F * accentAlpha);

        float statsX = x + 36.0F;
        float statsWidth = width - 42.0F;
        Illl.do__6(graphics, statsX, y + 6.0F, statsWidth, height - 10.0F, 0, 0,
            0.0F, visibility, accentAlpha);
        String caption = new StringBuilder()
            .append(inRecovery ? recoveryCaption() : activeCaption())
            .append(label.toUpperCase(Locale.ROOT))
            .toString();
        float availableTextWidth = statsWidth - 8.0F;
        float captionWidth = HudType.width(graphics, HudType.Face.LABEL,
            caption, 0.75F, 0.8F);
        float labelScale = captionWidth > availableTextWidth
            ? 0.75F * availableTextWidth / captionWidth
            : 0.75F;
        Illl.do__13(graphics, HudType.Face.LABEL, caption, statsX + 4.0F,
            y + 14.0F, 0.0F, labelScale, 0.8F,
            16775920, accentAlpha);

        // FPS from the average of the six most recent recorded frame times.
        float averageMs = 0.0F;
        int samples = 0;
        for (int index = 0; index < 6; index++) {
            float sample = frameTimes[Math.floorMod(frameCursor - 1 - index, frameTimes.length)];
            if (sample > 0.0F) {
                averageMs += sample;
                samples++;
            }
        }
        float measuredFps = samples == 0 ? 0.0F : 1000.0F / (averageMs / samples);
        if (inRecovery) {
            measuredFps = Math.max(measuredFps, 30.0F);
        }
        float shownFps = displayedFps.do_(Math.min(measuredFps, 999.0F));
        boolean lowFps = active && shownFps < 8.0F;
        float textScale = 0.9F;
        float textWidth = Illl.do__13(graphics, HudType.Face.MONO,
            new StringBuilder().append(Math.round(shownFps)).append(fpsSuffix()).toString(),
            statsX + 4.0F, y + 26.0F,
            0.0F, textScale, 0.0F,
            lowFps ? 16775920 : 15779936, accentAlpha);
        if (lowFps) {
            II1II.do__2(graphics, statsX + 4.0F, y + 19.0F, textWidth, 7.0F,
                16769952, 0.3F * accentAlpha);
        }

        float barX = statsX + 12.0F + textWidth;
        float barWidth = statsX + statsWidth - 4.0F - barX;
        float barY = y + 17.0F;
        float barHeight = 10.0F;
        if (barWidth > 8.0F) {
            float barSlot = Math.max(1.0F,
                (float) Math.floor(barWidth / frameTimes.length * 2.0F) / 2.0F);
            int bars = Math.min(frameTimes.length, (int) (barWidth / barSlot));
            for (int bar = 0; bar < bars; bar++) {
                float frameTime = frameTimes[Math.floorMod(frameCursor - bars + bar,
                    frameTimes.length)];
                if (frameTime <= 0.0F) {
                    continue;
                }
                float amount = Mth.clamp(frameTime / MAX_FRAME_MS, 0.10F, 1.0F);
                int tone = frameTime > 250.0F
                    ? 16775920
                    : (frameTime > 90.0F
                    ? 15779936
                    : 9147555);
                float h = Math.round(barHeight * amount);
                HudType.box(graphics, barX + bar * barSlot,
                    barY + barHeight - h, Math.max(barSlot - 0.5F, 0.5F), h,
                    Illl.do__23(tone, accentAlpha));
            }
        }
    }

    private static Object uz(MethodHandles.Lookup lookup, String name, Class type, String text) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xb9584fdd;
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            key = key * 1103515245 + 12345;
            chars[index] ^= key >>> 16;
        }
        if (type == long.class) {
            return (long) chars[0] << 48 | (long) chars[1] << 32 | (long) chars[2] << 16 | chars[3];
        }
        if (type == int.class) {
            return chars[0] << 16 | chars[1];
        }
        return new String(chars).intern();
    }

    private static long initialIdleMs() {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle decoderHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(FpsHud.class, "", decoderType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType decoderType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String initialLabel() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long firstGlitchDelayMs() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long cancelledIdleMs() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long phaseMask() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long glitchDelayMs() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long glitchSeedFactor() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long maxSessionMs() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long maxParkNs() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long recoveryMs() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", long.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String recoveryCaption() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String activeCaption() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String fpsSuffix() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                    Linkage.constant(decoderHandle(), MethodHandles.lookup(), "", String.class, ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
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

        static Object site(MethodHandle target, Object... args) {
            try {
                Object value = target.invokeWithArguments(args);
                if (!(value instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) value).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return value;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle target, Object... args) {
            try {
                if (target.type().parameterCount() < 2 || target.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(target.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) return (LinkageError) cause.getCause();
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
