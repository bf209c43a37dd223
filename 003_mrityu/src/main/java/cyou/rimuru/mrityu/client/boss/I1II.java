package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.lI1lI;
import cyou.rimuru.mrityu.boss.II1l;
import net.minecraft.class_4587;

/**
 * The boss model's renderer, written from 002 BossRenderHelper's calls: it poses the model for a
 * render state (do__15) and draws it (do__20). The model's geometry and animations are in no part,
 * so it poses and draws nothing. It also gives 001's move effect the strength of the boss's pull on its watched
 * items by their age ({@link #do__13}); guess: it grows over the first 60 ticks and holds.
 */
public final class I1II {
    private I1II() {
    }

    public static void do__15(II1l boss, I1lI state, float partialTick) {
    }

    public static void do__20(I1lI state, class_4587 poseStack, lI1lI target) {
    }

    public static float do__13(float age) {
        float x = Math.max(0.0F, Math.min(1.0F, age / 60.0F));
        return x * x * (3.0F - 2.0F * x);
    }
}
