package cyou.rimuru.mrityu.Il1lI;

/**
 * The HUD tint an attack's showing asks for in the frame running (002's BossOverlay draws it through II11l): its hue,
 * or NaN when no showing asked for one in this frame (IIlll counts the frames).
 */
public final class l111 {
    private static float hue = Float.NaN;
    private static long frame = -1L;

    private l111() {
    }

    public static float do__19(float partialTick) {
        return frame == IIlll.do__2() ? hue : Float.NaN;
    }

    static void do__20(float value) {
        hue = value;
        frame = IIlll.do__2();
    }
}
