package cyou.rimuru.mrityu.boss;

/**
 * A boss class the start-up audit names, registered by MrityuDemo at start. What it registers
 * no file shows, so it does nothing.
 */
public final class llIl {
    private llIl() {
    }

    public static void do_() {
    }
}
