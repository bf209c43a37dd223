package cyou.rimuru.mrityu.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import cyou.rimuru.mrityu.tamper.IIlI;
import cyou.rimuru.mrityu.tamper.IIll;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

// The boss classes (the boss, the shield's hooks in l1ll, the records, the command screen) stop
// when their class loads, at hidden constants; the shield's engine runs behind the guard's
// registry, which finds it as the program does.
class ShieldTest {
    @Test
    void theShieldTakesBossHitsUntilItBreaksAndThePlayerFalls() {
        IIll shield = IIlI.do_;
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server, server.overworld(), "Ana");
        UUID boss = UUID.randomUUID();
        IIll.IIIl first = shield.do__17(player, boss, 1000.0f, 0x2);
        assertEquals(4000.0f, first.do_());
        assertEquals(3000.0f, first.if_());
        assertTrue(first.for_(), "the first hit makes the shield");
        assertEquals(boss, shield.do__5(player.method_5667()));
        IIll.IIIl last = shield.do__17(player, boss, 5000.0f, 0x2);
        assertTrue(last.if__2(), "lethal");
        assertEquals(0.0f, last.if_());
        assertFalse(shield.do__3(player.method_5667()), "a broken shield is down");
        assertNull(shield.do__17(player, boss, 10.0f, 0x2), "a fallen player takes no more hits");
    }
}
