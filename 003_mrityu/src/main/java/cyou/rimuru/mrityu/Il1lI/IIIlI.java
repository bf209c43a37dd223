package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import cyou.rimuru.mrityu.client.boss.II11;
import cyou.rimuru.mrityu.client.boss.IIIl;
import cyou.rimuru.rimulib.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.client.render.PostPass;
import cyou.rimuru.rimulib.client.render.ScreenFx;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_156;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

/**
 * The client's world frame as the effects see it, written from its callers: the frame's projection
 * ({@link #if__2}) and camera ({@link #do__11}) matrices, which the depth pass, the mesh effects and the frame
 * context project with; shock waves set off at a point of the world ({@link #do__9}: where, how strong, how far
 * they reach); and the shaders to compile before a fight needs them ({@link #do__16}, handed one name at a time by
 * the pre-warm), and where the camera is ({@link #do__15}). {@link #do_} takes the matrices from each world frame
 * after the entities are drawn.
 * It also keeps the boss effects that run (IIlII; {@link #do__2} adds one, {@link #do__4} ends those a predicate
 * picks):
 * each client tick runs them and ends those done or too far from the camera, with the boss emitters (l11I); at the
 * end of each world frame they and the emitters add their post passes and screen amounts, the arena's light grid
 * (Illll) its passes, the sky pipeline
 * (IIll1) runs the passes registered with IIllI, and the rest go to a post renderer with the screen amounts and
 * the shocks' shake and the time hold's grey-out (client.boss.II11); then the screen rotation (IlIlI), whose turn
 * limiter it installs, draws. The HUD draws the effects' overlays last. The connection's end ends them all.
 * Guesses: a shock lasts a second and is felt by the camera in proportion to its strength and its nearness within
 * its reach ({@link #if_}); a shader name is warmed by the post pass that owns it (the depth pass, IIIl).
 */
public final class IIIlI {
    private static final long SHOCK_MS = 1000L;
    private static final Matrix4f projection = new Matrix4f();
    private static final Matrix4f modelView = new Matrix4f();
    private static final List<Shock> shocks = new ArrayList<>();
    private static final List<IIlII> effects = new ArrayList<>();
    private static final PostFxRenderer postFx = new PostFxRenderer("mrityu");
    private static final ScreenFx screenFx = new ScreenFx();

    private IIIlI() {
    }

    public static void do_() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            projection.set(context.projectionMatrix());
            modelView.set(context.positionMatrix());
        });
        WorldRenderEvents.END_MAIN.register(context -> {
            frame();
            IlIlI.render();
        });
        IlIlI.registerTurnLimiter();
        ClientTickEvents.END_CLIENT_TICK.register(IIIlI::tick);
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            do__4(effect -> true);
            l11I.reset();
        });
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "boss_effects"), (graphics, tick) -> {
            class_310 client = class_310.method_1551();
            if (client.field_1687 != null) {
                IIII1 view = new IIII1(client, tick.method_60637(true), do__15());
                for (IIlII effect : List.copyOf(effects)) {
                    effect.do__11(graphics, view);
                }
            }
        });
    }

    /** Starts an effect. */
    static void do__2(IIlII effect) {
        effects.add(effect);
    }

    /** Ends the running effects the predicate picks. */
    static void do__4(Predicate<IIlII> which) {
        for (IIlII effect : List.copyOf(effects)) {
            if (which.test(effect)) {
                effect.do__13();
                effects.remove(effect);
            }
        }
    }

    private static void tick(class_310 client) {
        if (client.field_1687 == null) {
            return;
        }
        class_243 camera = client.field_1724 == null ? null : client.field_1724.method_73189();
        for (IIlII effect : List.copyOf(effects)) {
            boolean near = camera == null || camera.method_1022(effect.do__5()) <= effect.do__7();
            if (!near) {
                effect.do__13();
            }
            if (!near || !effect.do__12(client, client.field_1687)) {
                effects.remove(effect);
            }
        }
        l11I.tick(client);
    }

    private static void frame() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return;
        }
        float partialTick = client.method_60646().method_60637(false);
        class_243 camera = do__15();
        IIII1 view = new IIII1(client, partialTick, camera);
        IIllI.setup();
        List<PostPass> passes = new ArrayList<>();
        screenFx.reset();
        for (IIlII effect : List.copyOf(effects)) {
            effect.do__9(view, passes);
            effect.do__10(view, screenFx);
        }
        l11I.render(view, passes);
        Illll.do_(partialTick);
        PostPass sky = IIll1.render(modelView, projection, camera, partialTick);
        if (sky != null) {
            passes.add(0, sky);
        }
        screenFx.shake = Math.max(screenFx.shake, if_());
        screenFx.desaturate = Math.max(screenFx.desaturate, II11.if_());
        if (!passes.isEmpty()) {
            float time = ((client.field_1687.method_8510() % 24000L) + partialTick) / 20.0F;
            postFx.render(passes, screenFx, projection, modelView, time);
        }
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

    public static void do__9(Vec3 at, float strength, double reach) {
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

    private record Shock(Vec3 at, float strength, double reach, long start) {
    }
}
