package cyou.rimuru.mrityu.client.boss;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Locale;

import cyou.rimuru.rimulib.client.text.HudType;
import net.minecraft.class_332;

/**
 * The HUD's easing. Written from its callers (the HUD, the boss bar, the damage numbers, the lag panel):
 * {@link #do_()} is the time the last frame took, in seconds (at most a tenth, so a stall does not jump the
 * HUD), which the HUD scales its fades by; {@link III1} is a value that eases towards a target at a rate per
 * sixtieth of a second; {@link IIIl} is a number readout that counts up (or down) to its value.
 * Guess: a frame is told apart from the next by time, as all the HUD's drawing in one frame happens within a
 * millisecond or two of each other, so calls closer than 4 ms belong to the same frame and see the same time.
 */
public final class lIll {
    private static final long SAME_FRAME_NANOS = 4_000_000L;
    private static long lastCall;
    private static long frameStart;
    private static float frameSeconds;

    private lIll() {
    }

    public static float do_() {
        long now = System.nanoTime();
        if (lastCall == 0L) {
            frameStart = now;
        } else if (now - lastCall > SAME_FRAME_NANOS) {
            frameSeconds = Math.min(0.1F, (now - frameStart) / 1.0E9F);
            frameStart = now;
        }
        lastCall = now;
        return frameSeconds;
    }

    /** A value easing towards a target. */
    public static final class III1 {
        private final float rate;
        public float do_;

        public III1(float rate) {
            this.rate = rate;
        }

        /** Eases towards the target over the last frame's time. */
        public float do_(float target) {
            return do__2(target, lIll.do_());
        }

        /** Eases towards the target over the given seconds. */
        public float do__2(float target, float seconds) {
            float keep = (float) Math.pow(1.0F - rate, Math.max(0.0F, seconds) * 60.0F);
            do_ = target + (do_ - target) * keep;
            if (Math.abs(do_ - target) < 1.0E-4F) {
                do_ = target;
            }
            return do_;
        }

        /** Jumps to the value. */
        public void do__3(float value) {
            do_ = value;
        }

        /** Back to nothing. */
        public void do__5() {
            do_ = 0.0F;
        }
    }

    /** A number readout that counts towards its value, drawn right-aligned at its anchor. */
    public static final class IIIl {
        private final float rate;
        private BigDecimal shown = BigDecimal.ZERO;

        public IIIl(float rate) {
            this.rate = rate;
        }

        private BigInteger step(BigInteger target) {
            BigDecimal goal = new BigDecimal(target);
            float keep = (float) Math.pow(1.0F - rate, lIll.do_() * 60.0F);
            shown = goal.add(shown.subtract(goal).multiply(BigDecimal.valueOf(keep)));
            BigInteger value = shown.setScale(0, RoundingMode.HALF_UP).toBigInteger();
            if (value.subtract(target).abs().compareTo(BigInteger.ONE) <= 0) {
                shown = goal;
                value = target;
            }
            return value;
        }

        /** Draws the counting value with its right edge at x; returns its width. */
        public float do_(class_332 g, HudType.Face face, long value, float x, float y, float size, int rgb, float alpha,
                int edgeColor, float pixelScale) {
            String text = String.format(Locale.ROOT, "%,d", step(BigInteger.valueOf(value)));
            return HudType.drawEdged(g, face, text, x, y, 1.0F, size, 0.0F, HudType.Paint.flat(0xFF000000 | rgb), alpha, edgeColor,
                    pixelScale);
        }

        /** Draws a large counting value in two tones with its right edge at x; returns its width. */
        public float do__3(class_332 g, HudType.Face face, BigInteger value, float x, float y, float size, int top, int bottom,
                float alpha, int edgeColor, float pixelScale) {
            String text = String.format(Locale.ROOT, "%,d", step(value));
            return HudType.drawEdged(g, face, text, x, y, 1.0F, size, 0.0F, HudType.Paint.gradient(0xFF000000 | top, 0xFF000000 | bottom),
                    alpha, edgeColor, pixelScale);
        }
    }
}
