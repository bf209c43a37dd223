package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_243;

/**
 * The sky pipeline's window of the world around the camera, written from its callers: the post-pass registry sets
 * it up at the camera when a pass wants it ({@link #for__2}), the sky pipeline moves it with the camera each frame
 * ({@link #if__3}) and binds its depth texture ({@link #do_}) at its origin ({@link #if_}, {@link #for_}, whole
 * blocks, snapped to 16) when it is ready ({@link #do__2}). The code that draws the window's texture is not in the
 * checkout, so it has none (0) and is never ready.
 */
public final class IIlI1 {
    private static boolean active;
    private static int originX;
    private static int originZ;

    private IIlI1() {
    }

    public static void for__2(class_243 camera) {
        active = true;
        if__3(camera);
    }

    public static void if__3(class_243 camera) {
        if (active) {
            originX = (int) Math.floor(camera.field_1352 / 16.0) * 16;
            originZ = (int) Math.floor(camera.field_1350 / 16.0) * 16;
        }
    }

    public static int do_() {
        return 0;
    }

    public static int if_() {
        return originX;
    }

    public static int for_() {
        return originZ;
    }

    public static boolean do__2() {
        return active && do_() != 0;
    }
}
