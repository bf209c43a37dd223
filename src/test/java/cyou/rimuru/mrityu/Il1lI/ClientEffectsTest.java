package cyou.rimuru.mrityu.Il1lI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
}
