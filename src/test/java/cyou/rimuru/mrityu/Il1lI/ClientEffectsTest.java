package cyou.rimuru.mrityu.Il1lI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.rimulib.skill.SkillSet;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

// The client's effects that run past their hidden constants, as the effect runner (IIIlI) calls them.
class ClientEffectsTest {
    @Test
    void theArenaLightGridDrawsNothingWhileNoRitualSiteIsKnown() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, "Ana");
        assertFalse(Illll.do_(0.0F));
    }

    @Test
    void anAttacksHudTintIsDrawnOnlyInTheFrameItIsAskedFor() {
        class_332 graphics = new class_332(320, 180);
        BossOverlay.render(graphics, 0.0F);
        assertTrue(graphics.calls().isEmpty());
        l111.do__20(0.5F);
        BossOverlay.render(graphics, 0.0F);
        assertEquals(1, graphics.calls().size(), graphics.calls().toString());
        IIlll.do_();
        BossOverlay.render(graphics, 0.0F);
        assertEquals(1, graphics.calls().size(), "the next frame asked for none");
    }

    @Test
    void aFrameWithOnlyTheGlowPulseStillDrawsThePass() {
        boolean[] drawn = {false};
        IIl11.do__4(5.0F, 1.0F, 10.0F, 1.0F);
        assertThrows(LinkageError.class, () -> IIl11.render(() -> drawn[0] = true), "the pass's shader names");
        assertTrue(drawn[0]);
    }

    @Test
    void theSunCutsceneAndTheMoveEffectStartFromTheirKindsUpToTheirHiddenConstants() {
        // The mod's skill set registers under a hidden id; the kinds are registered here under a test id.
        SkillSet.registerHidden(class_2960.method_60655("test", "kinds"), 0, lI1I.values());
        class_310.method_1551().field_1687 = new class_638();
        assertThrows(LinkageError.class, () -> Ill1.do__19(payload(lI1I.catch_)), "the cutscene's age limit");
        assertThrows(LinkageError.class, () -> Ill1.do__19(payload(lI1I.do_)), "the move effect's titles");
    }

    private static I1l11 payload(lI1I kind) {
        return new I1l11(SkillSet.indexOf(kind), -1, 0.0, 64.0, 0.0, 0.0, 64.0, 0.0, 0.0F, 0L, new int[0], 0, 1.0F, 1.0F);
    }
}
