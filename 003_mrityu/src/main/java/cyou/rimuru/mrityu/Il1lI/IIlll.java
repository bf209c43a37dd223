package cyou.rimuru.mrityu.Il1lI;

/**
 * The light the attacks' beams cast on the sky pass in one frame, written from its callers: the sky pipeline takes
 * its colour ({@link #if_}, {@link #for_}, {@link #int_}) and how much it moves ({@link #do__6}), the post-pass
 * registry clears it each frame ({@link #do_}). The beam effects that add to it (IIlIl, Il11) are not in the build,
 * so it stays dark and still.
 */
public final class IIlll {
    private static float red;
    private static float green;
    private static float blue;
    private static float moving;

    private IIlll() {
    }

    public static void do_() {
        red = 0.0F;
        green = 0.0F;
        blue = 0.0F;
        moving = 0.0F;
    }

    public static float do__6() {
        return moving;
    }

    public static float if_() {
        return red;
    }

    public static float for_() {
        return green;
    }

    public static float int_() {
        return blue;
    }
}
