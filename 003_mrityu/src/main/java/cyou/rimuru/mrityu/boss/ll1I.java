package cyou.rimuru.mrityu.boss;

/**
 * The kinds of a boss's timed states, written from its caller: the HUD draws a countdown capsule for a state whose
 * kind has one ({@link #do__8}) and shows how much of the kind's full length ({@link #if_}, in ticks) has run.
 * A kind is a boss move kind (lI1I) by its index; every move kind has a capsule and its full length is the kind's
 * length (lI1I.if__3). The ring effect (Il1lI.IIlIl) scales its clock by a kind's pace ({@link #do__3}); guess: the
 * pace is how many of the kind's lengths fit in a second, 1 for a kind of one second, 0 for no kind.
 */
public final class ll1I {
    private ll1I() {
    }

    public static boolean do__8(int kind) {
        return lI1I.do__2(kind) != null;
    }

    public static float do__3(int kind) {
        float length = if_(kind);
        return length <= 0.0F ? 0.0F : 20.0F / length;
    }

    public static float if_(int kind) {
        lI1I move = lI1I.do__2(kind);
        return move == null ? 0.0F : move.if__3;
    }
}
