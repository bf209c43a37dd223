package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector4f;

/**
 * One frame as the post passes see it: the client, how far the frame is between two ticks, and where the camera
 * is. Written from its callers (the boss flashes and screen effect build their passes from it; the depth pass makes
 * one each frame), with the camera's place ({@link #do__4}): {@link #do_} turns a point of the world into the screen's clip space through the frame's
 * matrices ({@link IIIlI}), as a shader takes it: x and y from -1 to 1 across the screen, and the point's depth
 * (negative behind the camera).
 */
public final class IIII1 {
    private final class_310 client;
    private final float partialTick;
    private final class_243 camera;

    public IIII1(class_310 client, float partialTick, class_243 camera) {
        this.client = client;
        this.partialTick = partialTick;
        this.camera = camera;
    }

    public class_243 do_(Vec3 world) {
        Vector4f point = new Vector4f((float) (world.field_1352 - camera.field_1352), (float) (world.field_1351 - camera.field_1351),
                (float) (world.field_1350 - camera.field_1350), 1.0F);
        IIIlI.do__11().transform(point);
        IIIlI.if__2().transform(point);
        float w = Math.abs(point.w) < 1.0E-6F ? 1.0E-6F : point.w;
        return new class_243(point.x / Math.abs(w), point.y / Math.abs(w), point.w);
    }

    public class_310 do__2() {
        return client;
    }

    public float do__3() {
        return partialTick;
    }

    public class_243 do__4() {
        return camera;
    }
}
