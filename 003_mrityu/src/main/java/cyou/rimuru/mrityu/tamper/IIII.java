package cyou.rimuru.mrityu.tamper;

/**
 * Holds the tamper tracker.
 */
public final class IIII {
    public static final IIIl do__3 = new IIIl();

    private IIII() {
    }
}
