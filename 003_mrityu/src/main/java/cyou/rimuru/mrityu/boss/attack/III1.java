package cyou.rimuru.mrityu.boss.attack;

/**
 * The timing tables of the attacks' visuals, written from their caller in the build, the ring effect (Il1lI.IIlIl),
 * and the key type the uniform batch (Il1lI.Il11) and the attack light (Il1lI.IIlll) take: each table holds one value
 * per attack key ({@link III1_2}, by its ordinal). {@link #int_} is the ticks after which an attack's light starts
 * to fade and {@link #new_} the ticks it fades over; the marker visual lI1l reads further tables.
 * The checkout holds none of the values: only the key for_ is named (the third, as the ring effect reads its
 * entries at index 2), so the keys before it are do_ and if_ by the naming order, and every key gets the same
 * plain values: a second before the fade and a second of fading.
 */
public final class III1 {
    public static final int[] int_ = {20, 20, 20};
    public static final int[] new_ = {20, 20, 20};
    /** The marker visual's (lI1l) tables, with the same plain values: its lead, its take and its tail, in ticks. */
    public static final int[] if_ = {20, 20, 20};
    public static final int[] for_ = {20, 20, 20};
    public static final int[] try_ = {20, 20, 20};
    /** How much the marker visual greys the screen at full strength. */
    public static final float[] do__2 = {1.0F, 1.0F, 1.0F};

    private III1() {
    }

    /** 0 at {@code from}, rising evenly to 1 at {@code to}, held between them. */
    public static double do__3(float from, float to, float time) {
        return Math.max(0.0, Math.min(1.0, (time - from) / Math.max(to - from, 1.0E-4F)));
    }

    /** The attacks' visual keys. */
    public enum III1_2 {
        do_, if_, for_
    }
}
