package cyou.rimuru.mrityu.Il1lI;

/**
 * Registered by MrityuDemo at start, between the skills and the sounds by its name. What it
 * registers no file shows, so it does nothing.
 */
public final class lIIII {
    private lIIII() {
    }

    public static void do_() {
    }
}
