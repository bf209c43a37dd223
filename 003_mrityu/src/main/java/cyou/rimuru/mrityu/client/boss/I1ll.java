package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.II1lI;
import cyou.rimuru.mrityu.boss.II1l;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import org.joml.Vector3f;

/**
 * What the crosshair is on, written from its caller (the HUD's crosshair changes while there is one): the nearest
 * living boss whose box the camera's view ray meets within the given distance, or null.
 */
public final class I1ll {
    private I1ll() {
    }

    public static II1l do_(class_310 client, double range) {
        class_4184 camera = client.field_1773.method_19418();
        class_243 eye = camera.method_19326();
        Vector3f look = camera.method_19335();
        II1l nearest = null;
        double nearestAlong = range;
        for (II1l boss : II1lI.do_(client)) {
            if (boss.try_()) {
                continue;
            }
            class_243 centre = boss.do__11().method_1031(0.0, boss.if__2() / 2.0, 0.0);
            class_243 to = centre.method_1020(eye);
            double along = to.field_1352 * look.x() + to.field_1351 * look.y() + to.field_1350 * look.z();
            if (along <= 0.0 || along > nearestAlong) {
                continue;
            }
            double off = Math.sqrt(Math.max(0.0, to.method_1027() - along * along));
            if (off <= Math.max(boss.do__4(), boss.if__2()) / 2.0) {
                nearest = boss;
                nearestAlong = along;
            }
        }
        return nearest;
    }
}
