package cyou.rimuru.mrityu.client.boss;

import net.minecraft.class_156;

/**
 * The skill panel's state, written from its callers: the spell effect (Il1lI.IIIII) starts it
 * for the boss's owner ({@link #do_}: its length in ticks, whether it is the second kind, the four key cells' states
 * packed two bits each, the status line's index and the multiplier), the HUD draws the panel and the cooldown ring
 * (BossRing) from it. The ring gets the time since the start and the length, both in ms, the kind and the packed
 * cells; a cell's state is its two bits.
 * Guesses: the panel shows from its start until its length has run; its fill value is the share of the length run.
 */
public final class IlIl {
    private static long start = -1L;
    private static int lengthTicks;
    private static boolean second;
    private static int cells;
    private static int status;
    private static double multiplier;

    private IlIl() {
    }

    public static void do_(int ticks, boolean secondKind, int packedCells, int statusLine, double factor) {
        start = class_156.method_658();
        lengthTicks = ticks;
        second = secondKind;
        cells = packedCells;
        status = statusLine;
        multiplier = factor;
    }

    /** The time since the start, in ms. */
    public static long do__5() {
        return start < 0L ? 0L : class_156.method_658() - start;
    }

    /** The length, in ms; 0 before any start. */
    public static long if__2() {
        return start < 0L ? 0L : lengthTicks * 50L;
    }

    public static boolean do__3() {
        return start >= 0L && do__5() < if__2();
    }

    public static float do__4() {
        return if__2() <= 0L ? 0.0F : Math.min(1.0F, (float) do__5() / if__2());
    }

    public static boolean if__3() {
        return second;
    }

    public static int do__6() {
        return cells;
    }

    public static int do__7(int cell) {
        return cells >> cell * 2 & 3;
    }

    public static double if_() {
        return multiplier;
    }

    public static int if__4() {
        return status;
    }
}
