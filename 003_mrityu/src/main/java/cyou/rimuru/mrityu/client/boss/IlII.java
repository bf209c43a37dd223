package cyou.rimuru.mrityu.client.boss;

import java.util.ArrayDeque;
import java.util.Deque;

import cyou.rimuru.mrityu.boss.II1l;
import net.minecraft.class_156;

/**
 * The fight HUD's state, written from its callers. The HUD reads it: whether the boss mode is on ({@link #do__5})
 * and since when ({@link #for__3}), the hotbar slots it leaves ({@link #do__10}), the time hold's countdown
 * ({@link #do__7}, {@link #if__3}, {@link #do__6}), the hit popups above the health bar ({@link #if__3}) and the
 * times of the last hit, item switch and two banners. The spell effect (Il1lI.IIIII) sets
 * the boss mode ({@link #do__5(boolean)}) and starts a time hold ({@link #do__3}, {@link #do__4}: its seconds, the
 * tick its window opens, the window's ticks, whether this player is its target); the boss bar asks for the boss
 * picked out ({@link #do__9}); the post-pass registry asks whether a hold's window is open ({@link #for_}).
 * Guesses: the hold's countdown is the window's seconds left while it is open and the time since it opened, then
 * since it closed; a hold whose target is another player hides the countdown's text. No code in the checkout writes
 * the popups, the banner and switch times, the slots left or the picked boss: they keep their start values (no
 * popups, never, all four slots, none).
 */
public final class IlII {
    /** Whether the boss mode is on, and since when (ms). */
    public static boolean do__5;
    public static long for__3;
    /** The times (ms) of the last hit, the last item switch and the two banners. */
    public static long int_;
    public static long try_;
    public static long new_;
    public static long if__2;
    /** The hit popups above the health bar, oldest first. */
    public static final Deque<IIII> if__3 = new ArrayDeque<>();
    private static long holdStart = -1L;
    private static int windowStart;
    private static int windowTicks;
    private static boolean holdTarget;

    private IlII() {
    }

    public static void do__5(boolean on) {
        if (on && !do__5) {
            for__3 = class_156.method_658();
        }
        do__5 = on;
    }

    public static void do__3(double seconds, int start, int ticks, boolean target) {
        startHold(start, ticks, target);
    }

    public static void do__4(double seconds, int start, int ticks, boolean target, boolean again) {
        startHold(start, ticks, target);
    }

    private static void startHold(int start, int ticks, boolean target) {
        holdStart = class_156.method_658();
        windowStart = start;
        windowTicks = ticks;
        holdTarget = target;
    }

    private static float sinceOpen() {
        return holdStart < 0L ? -1.0F : (class_156.method_658() - holdStart) / 1000.0F - windowStart / 20.0F;
    }

    /** Seconds since the hold's window opened while it is open, since it closed afterwards; -1 with no hold. */
    public static float do__7() {
        float open = sinceOpen();
        if (holdStart < 0L || open < 0.0F) {
            return -1.0F;
        }
        float length = windowTicks / 20.0F;
        return open <= length ? open : open - length;
    }

    /** The window's seconds left while it is open; -1 otherwise. */
    public static float if__3() {
        float open = sinceOpen();
        float length = windowTicks / 20.0F;
        return holdStart < 0L || open < 0.0F || open > length ? -1.0F : length - open;
    }

    /** Whether a time hold's window is open. */
    public static boolean for_() {
        return if__3() >= 0.0F;
    }

    /** Whether the hold's countdown text is hidden: its target is another player. */
    public static boolean do__6() {
        return !holdTarget;
    }

    /** The hotbar slots the boss mode leaves: all four, as no file shows what would take one (no server payload carries it). */
    public static int do__10() {
        return 4;
    }

    /** The boss picked out for the boss bar: none, as no file shows a way to pick one. */
    public static II1l do__9() {
        return null;
    }

    /** One hit popup: its value, when (ms), whether it flashes the bar, whether it shows as a whole number. */
    public record IIII(double do_, long do__2, boolean do__3, boolean if_) {
    }
}
