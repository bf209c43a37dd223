package cyou.rimuru.mrityu.Il1lI;

/**
 * Registered by MrityuDemo at start. What it registers no file shows, so it does nothing.
 */
public final class IIll {
    private IIll() {
    }

    public static void do_() {
    }
}
