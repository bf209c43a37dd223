package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.IIl11;
import cyou.rimuru.mrityu.Il1lI.lIIIl;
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

import net.minecraft.class_1109;
import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * The boss pacing engine. While active it throttles the render loop by sleeping
 * until a per-frame budget has elapsed, holding the frame time inside a ragged
 * 95-350ms window, and draws a HUD panel with a countdown ring, a label and the
 * measured FPS.
 *
 * Once the arena time has elapsed, it stops the encounter on its own.
 */
public final class FrameTimer {
    private static final float MIN_FRAME_MS = 95.0F;
    private static final float MAX_FRAME_MS = 350.0F;
    private static final float[] frameTimesMs = new float[64];
    private static int frameIndex;
    private static final float[] sampleMs = new float[4096];
    private static int sampleCount;
    private static boolean active;
    private static long startMs;
    private static long intensity;
    private static long stoppedMs = constant$0();
    private static long lastFrameNs;
    private static long nextPulseMs;
    private static long lineSeed;
    private static String label = constant$1();
    private static final lIll.III1 fadeIn = new lIll.III1(0.1F);
    private static final lIll.III1 fpsSmoothing = new lIll.III1(0.08F);
    private static float hudBottomPx;

    private FrameTimer() {
    }
    
    /**
     * Turn the pacing engine on: record when the fight started, remember the
     * intensity, keep the seed and the label, start the frame timer from a clean
     * slate, and schedule the first pulse.
     */
    public static void start(String line, int level, long seed) {
        active = true;
        startMs = class_156.method_658();
        intensity = level;
        lineSeed = seed;
        label = line;
        sampleCount = 0;
        // Stagger the first pulse by the seed.
        nextPulseMs = startMs + constant$2() + Math.floorMod(seed, 600);
        lastFrameNs = System.nanoTime();
    }
    
    /**
     * End the fight early (also called once the arena time runs out). Guarded by
     * active so it only fires once; stamps stoppedMs so the exit flash has a start
     * time to count from.
     */
    public static void markStopped() {
        if (active) {
            active = false;
            stoppedMs = class_156.method_658();
        }
    }

    /**
     * The label panel's bottom edge from the most recent render (see render()), or 0 when
     * it isn't on screen.
     */
    public static float getHudBottom() {
        return hudBottomPx;
    }

    /** Clean stop -- clears `active` and resets stoppedMs. */
    public static void stop() {
        active = false;
        stoppedMs = constant$3();
    }
    
    // Pacing is suspended while there is no living player, the game is paused,
    // a cutscene runs, or other client states hold the frame.
    private static boolean shouldSkip(class_310 client) {
        return client.field_1724 == null ||
                !client.field_1724.method_5805() ||
                client.method_1493() ||
                CutsceneDirector.active() ||
                IlI1.do__3() ||
                !IlII.do__5;
    }

    /**
     * How long THIS frame is allowed to take, in ms -- computed fresh every frame: three
     * sines beating together around 7.5 fps, clamped to 5-10 fps, with a seed-flavored
     * phase so two loops never pace identically. Every so often it forces the next frame
     * to straggle -- a long frame with its own thud. The result is clamped to 95-350ms.
     */
    private static float frameBudgetMs(long nowMs) {
        double particle = (nowMs - startMs) / 1000.0;
        double drift = (lineSeed & constant$4()) / 40.0;
        // Three detuned sines keep the beat from looping audibly.
        double beat = 0.55 * Math.sin(8.168140899333462 * particle + drift)
                + 0.3 * Math.sin(18.2212373908208 * particle + drift * 1.7)
                + 0.15 * Math.sin(33.3008821280518 * particle + drift * 2.3);
        double amplitude = 2.5 * beat;                 // fps deviation around 7.5
        float budgetMs = (float) (1000.0 / class_3532.method_15350(7.5 + amplitude, 5.0, 10.0));

        // The occasional straggler: this frame gets a long budget and a thud.
        if (nowMs >= nextPulseMs) {
            budgetMs = 300.0F + Math.floorMod(lineSeed + nowMs, 50);
            nextPulseMs = nowMs + constant$5() + Math.floorMod(lineSeed * constant$6() + nowMs, 800);
            class_310.method_1551().method_1483().method_4873(
                    SoundApi.effects(class_1109.method_4757(
                            lIIIl.private_, 0.9f + 0.2f * (float) Math.random(), 0.9f)));
        }
        return class_3532.method_15363(budgetMs, MIN_FRAME_MS, MAX_FRAME_MS);
    }

    /**
     * Pace the frames. Called once per render frame. Sleeps until the frame budget,
     * counted from the end of the previous paced frame, has elapsed, then records the
     * actual frame time.
     *
     * Always stamps lastFrameNs, even when inactive or skipped, so the first paced frame
     * doesn't measure a stale gap.
     */
    public static void pace() {
        long nowNs = System.nanoTime();
        float dtMs = (nowNs - lastFrameNs) / 1_000_000f;

        if (!active) {
            lastFrameNs = nowNs;
            return;
        }

        class_310 client = class_310.method_1551();
        long nowMs = class_156.method_658();

        if (nowMs - startMs > constant$7()) {
            markStopped();
            lastFrameNs = nowNs;
            return;
        }

        if (shouldSkip(client)) {
            // Don't sleep while the player is between menus / dead / mid-cutscene.
            lastFrameNs = nowNs;
            return;
        }

        long targetEndNs = lastFrameNs + (long) (frameBudgetMs(nowMs) * 1_000_000L);

        while (true) {
            long remainingNs = targetEndNs - System.nanoTime();
            if (remainingNs <= 0L) break;
            LockSupport.parkNanos(Math.min(remainingNs, constant$8()));
        }

        long doneNs = System.nanoTime();
        float actualMs = (doneNs - lastFrameNs) / 1_000_000f;
        lastFrameNs = doneNs;

        frameTimesMs[frameIndex] = actualMs;
        frameIndex = (frameIndex + 1) % frameTimesMs.length;
        // Bounded history of paced frames since start(); the main ring overwrites.
        if (sampleCount < sampleMs.length) {
            sampleMs[sampleCount++] = actualMs;
        }
    }

    /**
     * Draw the top-centered countdown panel: a progress ring that drains over the
     * fight, the label, a smoothed FPS readout and a bar history of recent frame
     * times. Does nothing if the panel has faded to invisible.
     */
    public static void render(class_332 ctx) {
        long nowMs = class_156.method_658();
        // Brief exit flash after the pacer stops.
        boolean justStopped = !active && (nowMs - stoppedMs) < constant$9();
        float target = (active || justStopped) ? 1.0F : 0.0F;
        float a = fadeIn.do_(target);
        if (a < 0.01F) {
            // Off-screen -- the panel takes no space.
            hudBottomPx = 0.0f;
            return;
        }
        int sw = ctx.method_51421();
        float pw = Math.min(200.0F, sw - 20);
        pw = Math.round(pw);
        float ph = 34.0F;
        float px = Math.round((sw - pw) / 2f);
        float py = Math.round(II1I.do__5() + 4f);

        float g = class_3532.method_15363(a * 1.4f - 0.2f, 0, 1);

        hudBottomPx = py + ph;
        Illl.do__6(ctx, px, py, pw, ph, 16, 8, 3f, a, 0.97f);

        // ── Left: progress ring. It drains over intensity * 50ms while active
        // and stays full otherwise.
        float r = 12f;
        float cx = px + 17f;
        float cy = py + 18f;
        float progress = 1f;
        if (active) {
            float interval = intensity * 50f;
            progress = class_3532.method_15363((interval - (nowMs - startMs)) / Math.max(interval, 1f), 0f, 1f);
        }
        Illl.do__7(ctx, cx, cy, r, nowMs / 3200f, progress, 4, 0x000000, g);
        // Small dot in the ring's center.
        IIl11.do__2(ctx, cx - 1f, cy - 1f, 2f, 2f, 0xFFF0B8, 0.2f * g);

        // ── Center-left: flavor + fps.
        float left = px + 36f;
        float infoW = pw - 42f;
        Illl.do__6(ctx, left, py + 6f, infoW, ph - 10f, 0x000000, 0x000000, 0f, a, g);

        String flavorText = (justStopped ? constant$10() : constant$11()) + label.toUpperCase(Locale.ROOT);
        // Fit-to-box: a line too wide for the panel shrinks rather than runs into the readout.
        float maxLabelW = infoW - 8f;
        float labelW = HudType.width(ctx, HudType.Face.LABEL, flavorText, 0.75f, 0.8f);
        float labelScale = labelW > maxLabelW ? 0.75f * maxLabelW / labelW : 0.75f;
        Illl.do__13(ctx, HudType.Face.LABEL, flavorText, left + 4f, py + 14f, 0f, labelScale, 0.8f, 0xFFFAF0, g);

        // FPS readout, measured over the last six real frame times and smoothed on top.
        float sumMs = 0f;
        int sampleCount = 0;
        for (int i = 0; i < 6; i++) {
            float t = frameTimesMs[Math.floorMod(frameIndex - 1 - i, frameTimesMs.length)];
            if (t > 0f) {
                sumMs += t;
                sampleCount++;
            }
        }
        float measured = sampleCount == 0 ? 0f : 1000f / (sumMs / sampleCount);
        if (justStopped) measured = Math.max(measured, 30f);
        float shownFps = fpsSmoothing.do_(Math.min(measured, 999f));
        // A stall (under 8 fps while active) is highlighted.
        boolean stalled = active && shownFps < 8.0f;
        int fpsCol = stalled ? 0xFFFAF0 : 0xF0C860;
        float readoutX = left + 4f;
        float readoutY = py + 26f;
        float numW = Illl.do__13(ctx, HudType.Face.MONO,
            Math.round(shownFps) + constant$12(), readoutX, readoutY, 0f, 0.9f, 0f, fpsCol, g);
        if (stalled) IIl11.do__2(ctx, readoutX, readoutY - 7f, numW, 7f, 0xFFE3A0, 0.3f * g);

        // ── Right: frame-pace histogram. Each bar is one recent frame: height = its
        // time (capped at 350ms), color by how long it took.
        float barsLeft = left + 12f + numW;
        float barsRight = left + infoW - 4f;
        float barsW = barsRight - barsLeft;
        float barsY = py + 17f;
        float barsH = 10f;
        // Bar step is a multiple of half a pixel and at least 1px; fewer bars are shown
        // when the space is narrow.
        if (barsW > 8f) {
            float barStep = Math.max(1f, (float) Math.floor(barsW / frameTimesMs.length * 2f) / 2f);
            int barCount = Math.min(frameTimesMs.length, (int) (barsW / barStep));
            for (int bi = 0; bi < barCount; bi++) {
                float t = frameTimesMs[Math.floorMod(frameIndex - barCount + bi, frameTimesMs.length)];
                if (t <= 0f) continue; // slot not filled yet
                float frac = class_3532.method_15363(t / MAX_FRAME_MS, 0.1f, 1f);
                int col = t > 250f ? 0xFFFAF0 : (t > 90f ? 0xF0C860 : 0x8B94A3);
                float barH = Math.round(barsH * frac);
                HudType.box(ctx, barsLeft + bi * barStep, barsY + barsH - barH, Math.max(barStep - 0.5f, 0.5f), barH,
                        Illl.do__23(col, g));
            }
        }
    }

    private static Object E(MethodHandles.Lookup lookup, String name, Class type, String encoded) {
        int key = lookup.lookupClass().getName().hashCode() * 31 + name.hashCode() ^ 0xc9a5c7a9;
        char[] chars = encoded.toCharArray();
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

    private static long constant$0() {
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        return (long) linked.get();
    }

    private static MethodHandle handle$0() {
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(FrameTimer.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, Class.class, String.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static String constant$1() {
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2, Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class, ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        return (String) linked.get();
    }

    private static long constant$2() {
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$3() {
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$4() {
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$5() {
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$6() {
        Linkage$ linked = Linkage$.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage$.keep(7,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(7, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$7() {
        Linkage$ linked = Linkage$.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage$.keep(8,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(8, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$8() {
        Linkage$ linked = Linkage$.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage$.keep(9,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(9, null, error);
            }
        }
        return (long) linked.get();
    }

    private static long constant$9() {
        Linkage$ linked = Linkage$.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage$.keep(10,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", long.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(10, null, error);
            }
        }
        return (long) linked.get();
    }

    private static String constant$10() {
        Linkage$ linked = Linkage$.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage$.keep(11,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(11, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$11() {
        Linkage$ linked = Linkage$.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage$.keep(12,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "SpQ", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(12, null, error);
            }
        }
        return (String) linked.get();
    }

    private static String constant$12() {
        Linkage$ linked = Linkage$.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage$.keep(13,
                        Linkage$.constant(handle$0(), MethodHandles.lookup(), "", String.class,
                        ""), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(13, null, error);
            }
        }
        return (String) linked.get();
    }

    private static final class Linkage$ {
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(14);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
