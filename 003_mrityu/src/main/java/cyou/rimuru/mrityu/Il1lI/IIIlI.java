package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

import cyou.rimuru.mrityu.client.boss.IIIl;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_156;
import net.minecraft.class_243;
import net.minecraft.class_310;
import org.joml.Matrix4f;

/**
 * The client's world frame as the effects see it, written from its callers: the frame's projection
 * ({@link #if__2}) and camera ({@link #do__11}) matrices, which the depth pass, the mesh effects and the frame
 * context project with; shock waves set off at a point of the world ({@link #do__9}: where, how strong, how far
 * they reach); and the shaders to compile before a fight needs them ({@link #do__16}, handed one name at a time by
 * the pre-warm), and where the camera is ({@link #do__15}). {@link #do_} takes the matrices from each world frame
 * after the entities are drawn.
 * Guesses: a shock lasts a second and is felt by the camera in proportion to its strength and its nearness within
 * its reach ({@link #if_}); a shader name is warmed by the post pass that owns it (the depth pass, IIIl).
 */
public final class IIIlI {
    private static final long SHOCK_MS = 1000L;
    private static final Matrix4f projection = new Matrix4f();
    private static final Matrix4f modelView = new Matrix4f();
    private static final List<Shock> shocks = new ArrayList<>();

    private IIIlI() {
    }

    public static void do_() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            projection.set(context.projectionMatrix());
            modelView.set(context.positionMatrix());
        });
    }

    public static Matrix4f if__2() {
        return projection;
    }

    public static Matrix4f do__11() {
        return modelView;
    }

    public static class_243 do__15() {
        return class_310.method_1551().field_1773.method_19418().method_19326();
    }

    public static void do__9(class_243 at, float strength, double reach) {
        shocks.add(new Shock(at, strength, reach, class_156.method_658()));
    }

    /** How strongly the shocks still running shake the camera now, from 0. */
    public static float if_() {
        long now = class_156.method_658();
        shocks.removeIf(shock -> now - shock.start > SHOCK_MS);
        class_243 camera = do__15();
        float shake = 0.0F;
        for (Shock shock : shocks) {
            double near = 1.0 - Math.sqrt(camera.method_1025(shock.at)) / Math.max(shock.reach, 1.0E-3);
            if (near > 0.0) {
                shake += (float) (shock.strength * near) * (1.0F - (now - shock.start) / (float) SHOCK_MS);
            }
        }
        return shake;
    }

    public static void do__16(String shader) {
        IIIl.do__3(shader);
    }

    private record Shock(class_243 at, float strength, double reach, long start) {
    }
}
