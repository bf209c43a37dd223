package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.lI1lI;
import cyou.rimuru.mrityu.boss.II1l;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4587;

public final class BossRenderHelper {

    private static final double BOX_SIZE = 12.0;

    private BossRenderHelper() {
    }

    public static I1lI create(II1l boss, float partialTick, class_243 cameraPos) {
        I1lI state = new I1lI();
        IIl1.do_(boss, state, partialTick, cameraPos);
        BossLoopSound.spawn(boss);
        state.for__4 = boss.const_ > 0 ? boss.const_ - 1 + partialTick : Float.NaN;
        state.do__2 = class_3532.method_17821(partialTick, boss.enum_, boss.else_);
        state.do__3 = boss.else_();
        state.do__4 = boss.else__3();
        state.if__3 = boss.class_ > 0
                ? class_3532.method_15363((boss.class_ - partialTick) / 10.0F, 0.0F, 1.0F)
                : 0.0F;
        state.if__4 = state.for__3;
        I1II.do__15(boss, state, partialTick);
        return state;
    }

    public static class_238 boundingBox(II1l boss) {
        return boss.if__5().method_1009(BOX_SIZE, 2.0, BOX_SIZE);
    }

    public static void render(I1lI state, class_4587 poseStack, lI1lI consumers) {
        I1II.do__20(state, poseStack, consumers);
    }
}
