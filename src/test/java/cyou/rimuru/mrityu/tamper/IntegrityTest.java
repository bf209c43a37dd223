package cyou.rimuru.mrityu.tamper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.UUID;

import cyou.rimuru.mrityu.Il1lI.I11Il;
import cyou.rimuru.mrityu.boss.TamperWatch;
import cyou.rimuru.mrityu.client.MrityuClient;
import cyou.rimuru.rimulib.net.RimuNet;
import net.fabricmc.fabric.impl.networking.StandInConnection;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

// The jar digest (vault.JarIntegrity), the vault's caller trust and store (vault.IIlI, vault.IIIl)
// and so the HMAC gate (vault.II1I) stop when their class loads, at hidden constants; they have no
// test here.
class IntegrityTest {
    @Test
    void theAuditPassesTheModsOwnClassesAndNothingElse() {
        assertNull(II1l.do__5(II11.class, III1.class, IIlI.class));
        assertTrue(II1l.do_(), "a passed audit lets the shutdown flush run");
        assertTrue(II1l.do__5(II11.class, String.class).contains("java.lang.String"), "another class loader");
        assertTrue(II1l.do__5(IntegrityTest.class).contains(IntegrityTest.class.getName()), "another code source");
        assertFalse(II1l.do_(), "a failed audit stops the shutdown flush");
    }

    @Test
    void theGuardApprovesNoHandlerFromOutsideTheMod() {
        IIll foreign = (IIll) Proxy.newProxyInstance(IIll.class.getClassLoader(), new Class<?>[] {IIll.class},
                (proxy, method, arguments) -> null);
        assertFalse(II11.do__2(foreign));
        assertFalse(II11.do__2(null));
    }

    @Test
    void aTrespassTheClientSeesReachesTheServerWithThePlayer() {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server, server.overworld(), "Reporter");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            RimuNet.c2s(I11Il.do__2, I11Il.do__3);
            TamperWatch.do_();
            // The client start stops at its first hidden constant, after the trespass reporter is set.
            assertThrows(LinkageError.class, () -> new MrityuClient().onInitializeClient());
            StandInConnection.connect(player);
            System.setErr(new PrintStream(log, true));
            TamperWatch.trespass("a lamp moved");
        } finally {
            System.setErr(err);
            StandInConnection.connect(null);
            TamperWatch.do__4 = null;
        }
        assertTrue(log.toString().contains("Reporter: a lamp moved"), log.toString());
    }

    @Test
    void theGuardTakesBackOnlyTheRecordsItSigned() {
        IlII guard = new IlII();
        UUID boss = UUID.randomUUID();
        byte[] record = {1, 2, 3};
        assertEquals(1, guard.do__18(boss, new byte[0], record, 2000.0f), "unsigned");
        byte[] first = guard.do__27(boss, record);
        byte[] second = guard.do__27(boss, record);
        assertEquals(0, guard.do__18(boss, second, record, 2000.0f));
        assertEquals(1, guard.do__18(boss, first, record, 2000.0f), "older than the current one");
        assertEquals(2, guard.do__18(boss, second, new byte[] {1, 2, 4}, 2000.0f), "changed record");
        assertEquals(-1L, new IlII().do__28(boss, second, record), "another guard's key");
    }

    @Test
    void aRestartedGuardGivesARecordItSignedTheStageItWasSignedAtAndItsStrength() {
        MinecraftServer server = new MinecraftServer();
        IlII before = new IlII();
        before.if__9();
        before.do_(server);
        UUID boss = UUID.randomUUID();
        byte[] record = {1, 2, 3};
        before.do__17(boss, 100.0f);
        before.do__26(boss, 3);
        byte[] signature = before.do__27(boss, record);
        IlII after = new IlII();
        after.if__9();
        after.do_(server);
        assertEquals(0, after.do__18(boss, signature, record, 100.0f));
        assertEquals(3, after.do__19(boss).do__2());
        assertEquals(25.0f, after.do__19(boss).do_(), "the strength stage 3 starts with");
        assertTrue(after.do__19(boss).if__3(), "the record's lock is allowed");
    }

    @Test
    void aBossFallsOnlyToItsLastStagesLastHitAndItsLootDropLeavesATombstone() {
        IlII guard = new IlII();
        UUID boss = UUID.randomUUID();
        IlII.IIII state = guard.do__17(boss, 100.0f);
        guard.do__23(boss, null, 500.0f, false);
        assertFalse(guard.try_(boss), "no defeat before the last stage");
        assertEquals(1.0f, state.do_());
        guard.do__26(boss, 4);
        assertEquals(1, guard.do__24(boss, null, false));
        guard.do__24(boss, null, false);
        guard.do__24(boss, null, false);
        assertEquals(2, guard.do__24(boss, null, false), "the hit that takes the last strength");
        guard.do__22(boss);
        assertTrue(state.do__3() && !guard.try_(boss), "locked, not yet defeated");
        assertEquals(3, guard.do__24(boss, null, false));
        guard.do__22(boss);
        assertTrue(guard.try_(boss) && state.for_());
        assertEquals(4, guard.do__24(boss, null, false), "a defeated boss ignores hits");
        assertEquals(0, guard.for__4(boss).length, "no tombstone before the loot");
        assertTrue(guard.char_(boss));
        assertFalse(guard.char_(boss), "loot is given once");
        byte[] tombstone = guard.for__4(boss);
        assertTrue(tombstone.length > 0, "the loot drop's record cleanup finds the tombstone");
        assertTrue(guard.else_(boss));
        assertFalse(guard.else_(boss), "a boss is finished once");
        assertNull(guard.do__19(boss));
        assertEquals(boss, guard.do__32(tombstone));
        tombstone[tombstone.length - 1] ^= 1;
        assertNull(guard.do__32(tombstone), "a changed tombstone is refused");
    }
}
