package cyou.rimuru.mrityu.Il1lI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

// The fight manager (lIlI1) and the arena carve (lIIl1) stop at hidden constants when they load or tick; the
// ritual key reaches the fight manager, and the geometry and chunk resend they work with run.
class RitualTest {
    @Test
    void theRitualKeyUsedAtTheChargePointAsksTheFightManager() {
        MinecraftServer server = new MinecraftServer();
        class_3218 overworld = server.overworld();
        class_2338 point = lIll1.do__2(lIll1.do_(overworld.method_31607()));
        assertEquals(new class_2338(-32768, 64, 32767), point, "under the key's point, at the overworld's ground");
        class_1838 use = new class_1838(overworld, new class_3222(server, overworld, "Ana"), class_1268.field_5808, point);
        assertThrows(LinkageError.class, () -> new l1III(new class_1792.class_1793()).method_7884(use),
                "the fight manager's start tick");
    }

    @Test
    void theChargeRisesThroughTwelveLevelsAndTheArenaHoldsThePointAndTheLights() {
        assertEquals(0, lIll1.int__2(lIll1.if__3(0) - 1));
        assertEquals(1, lIll1.int__2(lIll1.if__3(0)));
        assertEquals(12, lIll1.int__2(64), "a full charge");
        class_2338 point = lIll1.do__2(0);
        assertTrue(lIll1.do__10(point.method_10263(), point.method_10260()));
        assertFalse(lIll1.do__8(point.method_10263() + 0.5, point.method_10260() + 0.5), "no light column on the point");
        class_2338 column = lIll1.do__16(5, 0, 0, 0);
        assertTrue(lIll1.do__8(column.method_10263() + 0.5, column.method_10260() + 0.5));
    }

    @Test
    void swappedChunksAreResentEightATickAndStayProtectedUntilTheRitualIsIdle() {
        class_3218 level = new MinecraftServer().overworld();
        long[] chunks = new long[10];
        for (int i = 0; i < chunks.length; i++) {
            chunks[i] = class_1923.method_8331(i, 0);
        }
        lIllI.do_();
        lIllI.do__4(level, chunks);
        lIllI.do__3(level, null, 0L, false, true, 0);
        assertTrue(lIllI.do__2(), "two chunks wait for the next tick");
        lIllI.do__3(level, null, 1L, false, true, 0);
        assertFalse(lIllI.do__2());
        assertTrue(lIllI.do__10(9 * 16 + 1, 3), "the fight still runs");
        lIllI.do__3(level, null, 2L, false, false, 0);
        assertFalse(lIllI.do__10(9 * 16 + 1, 3), "forgotten once idle");
    }
}
