package cyou.rimuru.mrityu.client.boss;

import net.minecraft.class_156;

/**
 * The grey-out the time hold lays on the screen of a player it holds, written from its caller: the spell effect
 * (Il1lI.IIIII) starts it ({@link #do__4}: the hold's seconds, the seconds its window lasts, its strength) and the
 * boss effects' frame (Il1lI.IIIlI) reads how strong it is now ({@link #if_}) into the screen's desaturation.
 * Guess: it rises over the first second, holds through the window and falls over the last second of the hold.
 */
public final class II11 {
    private static long start = -1L;
    private static double seconds;
    private static double window;
    private static double strength;

    private II11() {
    }

    public static void do__4(double holdSeconds, double windowSeconds, double amount) {
        start = class_156.method_658();
        seconds = holdSeconds;
        window = windowSeconds;
        strength = amount;
    }

    /** How strong the grey-out is now, from 0. */
    public static float if_() {
        if (start < 0L) {
            return 0.0F;
        }
        double t = (class_156.method_658() - start) / 1000.0;
        double length = Math.max(seconds, window);
        if (t >= length) {
            start = -1L;
            return 0.0F;
        }
        double rise = Math.min(1.0, t);
        double fall = Math.min(1.0, length - t);
        return (float) (strength * Math.min(rise, fall));
    }
}
