package cyou.rimuru.mrityu.client;

import cyou.rimuru.mrityu.Il1lI.BossOverlay;
import cyou.rimuru.mrityu.Il1lI.I11I1;
import cyou.rimuru.mrityu.Il1lI.I1I11;
import cyou.rimuru.mrityu.Il1lI.I1II1;
import cyou.rimuru.mrityu.Il1lI.I1IlI;
import cyou.rimuru.mrityu.Il1lI.I1Ill;
import cyou.rimuru.mrityu.Il1lI.I1l11;
import cyou.rimuru.mrityu.Il1lI.I1lII;
import cyou.rimuru.mrityu.Il1lI.I1lIl;
import cyou.rimuru.mrityu.Il1lI.I1llI;
import cyou.rimuru.mrityu.Il1lI.I1lll;
import cyou.rimuru.mrityu.Il1lI.II1Il;
import cyou.rimuru.mrityu.Il1lI.II1lI;
import cyou.rimuru.mrityu.Il1lI.IIIlI;
import cyou.rimuru.mrityu.Il1lI.IIl11;
import cyou.rimuru.mrityu.Il1lI.Il11I;
import cyou.rimuru.mrityu.Il1lI.Il1II;
import cyou.rimuru.mrityu.Il1lI.Ill1;
import cyou.rimuru.mrityu.Il1lI.lI1lI;
import cyou.rimuru.mrityu.Il1lI.lIl1l;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.client.boss.BossRenderHelper;
import cyou.rimuru.mrityu.client.boss.BossEffects;
import cyou.rimuru.mrityu.client.boss.BossKeyHandler;
import cyou.rimuru.mrityu.client.boss.BossLoopSound;
import cyou.rimuru.mrityu.client.boss.BossScreenEffect;
import cyou.rimuru.mrityu.client.boss.BossTracker;
import cyou.rimuru.mrityu.client.boss.FrameTimer;
import cyou.rimuru.mrityu.client.boss.I11I;
import cyou.rimuru.mrityu.client.boss.I1Il;
import cyou.rimuru.mrityu.client.boss.II1I;
import cyou.rimuru.mrityu.client.boss.I1l1;
import cyou.rimuru.mrityu.client.boss.IIIl;
import cyou.rimuru.mrityu.client.boss.Il11;
import cyou.rimuru.mrityu.client.boss.Illl;
import cyou.rimuru.mrityu.client.boss.ReadyReporter;
import cyou.rimuru.mrityu.client.boss.TrespassReporter;
import cyou.rimuru.mrityu.client.boss.lII1;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Starts the mod's client side: no class of the mod did. It sets going the
 * client classes in the build, through the registration each already has.
 * The mod's HUD (Illl) takes the place of the game's hotbar and crosshair, and of the bars and effect icons it draws
 * itself (Illl.for_ draws nothing); the boss bar, the damage numbers, the hotbar's flying slots and, last, the glow
 * pass over what was drawn (IIl11, here with nothing more to draw first) come after the game's elements. The boss
 * effects (Il1lI.IIIlI) start from the server's effect payloads (Il1lI.Ill1) and a boss's attacks from its sync
 * (BossTracker, through BossOverlay), whose HUD tint comes before the glow; the lag attack's panel comes under
 * the boss bar and its pacing (client.boss.FrameTimer) holds each world frame. After the world's entities, each boss
 * the client knows is drawn (BossRenderHelper), which starts its loop sound.
 */
public final class MrityuClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TrespassReporter.register();
        Il1II.do_();
        ReadyReporter.register();
        IIIlI.do_();
        ClientPlayNetworking.registerGlobalReceiver(I1l11.do__6, (spec, context) -> Ill1.do__19(spec));
        ClientPlayNetworking.registerGlobalReceiver(I1IlI.do__6, (update, context) -> BossTracker.handlePacket(update));
        ClientPlayNetworking.registerGlobalReceiver(I11I1.do__4, (state, context) -> BossScreenEffect.onStateUpdate(state));
        ClientPlayNetworking.registerGlobalReceiver(I1lIl.do__3, (shield, context) -> lII1.do_(shield));
        ClientPlayNetworking.registerGlobalReceiver(I1Ill.do__3, (hit, context) -> {
            I1Il.addDamageNumber(hit);
            Il11.do_(hit);
        });
        ClientPlayNetworking.registerGlobalReceiver(I1lII.do__5, (hits, context) -> I1Il.addEntityHits(hits));
        HudElementRegistry.replaceElement(VanillaHudElements.HOTBAR, vanilla -> Illl::do__25);
        HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR, vanilla -> Illl::if__2);
        for (class_2960 bar : new class_2960[] {VanillaHudElements.HEALTH_BAR, VanillaHudElements.ARMOR_BAR, VanillaHudElements.FOOD_BAR,
                VanillaHudElements.AIR_BAR, VanillaHudElements.STATUS_EFFECTS}) {
            HudElementRegistry.replaceElement(bar, vanilla -> Illl::for_);
        }
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "boss_bar"), (graphics, tick) -> II1I.render(graphics, tick.method_60637(true)));
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "frame_pacing"), (graphics, tick) -> FrameTimer.render(graphics));
        WorldRenderEvents.END_MAIN.register(context -> FrameTimer.pace());
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            float partialTick = client.method_60646().method_60637(false);
            class_243 camera = IIIlI.do__15();
            for (II1l boss : II1lI.do_(client)) {
                BossRenderHelper.render(BossRenderHelper.create(boss, partialTick, camera), context.matrices(), new lI1lI());
            }
        });
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "damage_numbers"), (graphics, tick) -> I1Il.render(graphics, tick.method_60637(true)));
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "slot_flights"), (graphics, tick) -> II1Il.do__2(graphics));
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "attack_tint"), (graphics, tick) -> BossOverlay.render(graphics, tick.method_60637(true)));
        HudElementRegistry.addLast(class_2960.method_60655("mrityu", "glow"), (graphics, tick) -> IIl11.render(() -> { }));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            BossTracker.tick(client);
            BossScreenEffect.tick(client);
            BossKeyHandler.tick(client);
            BossEffects.tick(client);
            I11I.tick(client);
            Il11I.do_(client);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            BossTracker.clearAll();
            BossLoopSound.clearActive();
            BossScreenEffect.reset();
            I1l1.do__2();
            lII1.do__4();
            Il11.do__2();
            BossKeyHandler.reset();
            BossEffects.clear();
            I1Il.clear();
            II1I.clear();
        });
        // These read hidden constants as they start (payload ids, key names, shader names), so they come last.
        ClientPlayNetworking.registerGlobalReceiver(I1lll.do__3, (state, context) -> BossKeyHandler.setState(state));
        ClientPlayNetworking.registerGlobalReceiver(I1llI.do__3, (event, context) -> BossKeyHandler.onEvent(event));
        ClientPlayNetworking.registerGlobalReceiver(I1II1.do__6, (flash, context) -> BossEffects.update(flash));
        ClientPlayNetworking.registerGlobalReceiver(I1I11.do__3, (state, context) -> I1l1.do_(state));
        BossKeyHandler.register();
        IIIl.do_();
        lIl1l.register(lIl1l.shaderE);
        lIl1l.register(lIl1l.shaderF);
    }
}
