package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.boss.II1l;
import net.minecraft.class_243;

/**
 * Fills a boss's render state with what BossRenderHelper does not set itself: its place from the
 * camera and its age in ticks.
 */
public final class IIl1 {
    private IIl1() {
    }

    public static void do_(II1l boss, I1lI state, float partialTick, class_243 camera) {
        state.do_ = boss.do__11().method_1020(camera);
        state.for__3 = boss.catch_ + partialTick;
    }
}
