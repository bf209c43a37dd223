package cyou.rimuru.mrityu.boss;

/**
 * Which of the boss rig's emitters show at a phase, written from its caller (the boss emitters, Il1lI.l11I): a
 * phase (1 to 4) shows {@link #do_} of them, the first ones in the order {@link #if_} gives.
 * Guesses: each phase lights two more (two to eight, the rig's count), and they light in an order that keeps them
 * spread round the ring (the bit-reversed count: 0, 4, 2, 6, 1, 5, 3, 7).
 */
public final class I1Il {
    private static final int[] ORDER = {0, 4, 2, 6, 1, 5, 3, 7};

    private I1Il() {
    }

    /** How many emitters show at a phase. */
    public static int do_(int phase) {
        return Math.max(0, Math.min(ORDER.length, phase * 2));
    }

    /** The emitter that lights {@code n}-th. */
    public static int if_(int n) {
        return ORDER[Math.floorMod(n, ORDER.length)];
    }
}
