package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.client.boss.BossTracker;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_310;

/**
 * Two switches of the client's sky effects, written from their callers. {@link #if__2}: the sun pass sees no sky and
 * the sky pass runs as on the ground; guess: the camera is under cover, where no sky light reaches it.
 * {@link #do__4}: the post-pass registry sets up the world window around the camera; guess: while the client
 * tracks a boss.
 */
public final class I1ll {
    private I1ll() {
    }

    public static boolean if__2() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return false;
        }
        net.minecraft.class_243 camera = IIIlI.do__15();
        return client.field_1687.method_8314(class_1944.field_9284,
                class_2338.method_49637(camera.field_1352, camera.field_1351, camera.field_1350)) == 0;
    }

    public static boolean do__4() {
        return BossTracker.hasBosses();
    }
}
