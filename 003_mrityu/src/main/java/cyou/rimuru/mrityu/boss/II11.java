package cyou.rimuru.mrityu.boss;

/**
 * Registered by MrityuDemo at start (not the guard, tamper.II11). What it registers no file
 * shows, so it does nothing.
 */
public final class II11 {
    private II11() {
    }

    public static void do_() {
    }
}
