package cyou.rimuru.mrityu.boss;

/**
 * Registered by MrityuDemo at start; its other members come with the boss's timed stages (they
 * find the living entities in a box). What it registers no file shows, so it does nothing.
 */
public final class lIll {
    private lIll() {
    }

    public static void do_() {
    }
}
