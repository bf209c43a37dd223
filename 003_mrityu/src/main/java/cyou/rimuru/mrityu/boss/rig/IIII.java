package cyou.rimuru.mrityu.boss.rig;

/**
 * The boss rig's two anchor points, written from the boss's use of them (001 names them the
 * front and back anchors): offsets from the boss's feet, x to its side, y up, z ahead, before
 * its facing turns them. They sit on the boss's box (9 wide, 24 high) at half its height, at
 * its front face and its back face; the model that would fix them is not among the files.
 */
public final class IIII {
    public static final double[] do__2 = {0.0, 12.0, 4.5};
    public static final double[] if__2 = {0.0, 12.0, -4.5};

    private IIII() {
    }
}
