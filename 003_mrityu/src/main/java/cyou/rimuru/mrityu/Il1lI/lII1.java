package cyou.rimuru.mrityu.Il1lI;

/**
 * The client's handler of one attack's showing (IlIl), written from the handlers (lI1l, 001's IlIIl) and the registry
 * that runs them (II11): each client tick ({@link #if_}), each frame's drawing ({@link #do__2}), each frame's post
 * passes and screen amounts ({@link #do_}), the attack's icon ({@link #do__3}, which nothing in any part draws) and the
 * ticks the showing lasts past the attack's tier ({@link #do__4}).
 */
public interface lII1 {
    default void if_(IlIl context) {
    }

    void do__2(IlIl context);

    void do_(IlIl context, I11I out);

    void do__3(Il1I icon, int value);

    int do__4();
}
