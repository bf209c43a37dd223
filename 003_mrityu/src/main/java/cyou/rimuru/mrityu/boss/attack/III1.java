package cyou.rimuru.mrityu.boss.attack;

/**
 * The timing tables of the attacks' visuals, written from their caller in the build, the ring effect (Il1lI.IIlIl),
 * and the key type the uniform batch (Il1lI.Il11) and the attack light (Il1lI.IIlll) take: each table holds one value
 * per attack key ({@link III1_2}, by its ordinal). {@link #int_} is the ticks after which an attack's light starts
 * to fade and {@link #new_} the ticks it fades over. (003's marker visual lI1l, not built, reads further tables.)
 * The checkout holds none of the values: only the key for_ is named (the third, as the ring effect reads its
 * entries at index 2), so the keys before it are do_ and if_ by the naming order, and every key gets the same
 * plain values: a second before the fade and a second of fading.
 */
public final class III1 {
    public static final int[] int_ = {20, 20, 20};
    public static final int[] new_ = {20, 20, 20};

    private III1() {
    }

    /** The attacks' visual keys. */
    public enum III1_2 {
        do_, if_, for_
    }
}
