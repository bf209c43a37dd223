package cyou.rimuru.mrityu.Il1lI;

/**
 * How the attack visuals' shapes blend, written from 001's IlIIl, which draws with {@link #int__2}: light added to
 * what is behind (a guess; the emitter, IlI1, draws nothing in this build).
 */
public final class I1II {
    public static final int int__2 = 1;

    private I1II() {
    }
}
