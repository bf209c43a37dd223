package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.I1ll;
import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.IlII;
import cyou.rimuru.mrityu.boss.IllI;
import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.rimulib.net.RimuNet;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The boss tick, written from its callers: the shield's tick hands it each server tick (do__2),
 * the entrance starts a boss action (boss.I1ll) (do__4) and asks whether one of a kind runs for
 * a boss (do__6), and the start-up hooks it to the server's stop (do__3). 002 and 001 call this
 * class llll1 and lIlIl; 003's MrityuDemo names it lIIlI. Each tick the living bosses tick, then
 * the actions, and each player in a boss's fight is sent its sync (I1IlI: 0 the first time that
 * player sees it, 2 after a change of its state, 1 otherwise, 3 once it is gone).
 */
public final class lIIlI {
    private static final List<I1ll> running = new ArrayList<>();
    private static final Map<II1l, Set<UUID>> seen = new HashMap<>();

    private lIIlI() {
    }

    public static void do__2(MinecraftServer server) {
        for (II1l boss : List.copyOf(IllI.do__10())) {
            if (!boss.try_()) {
                boss.case__2();
                boss.char__2();
            }
            seen.computeIfAbsent(boss, key -> new HashSet<>());
        }
        // A copy, since an action's tick may start another.
        for (I1ll action : List.copyOf(running)) {
            if (action.do__2.method_8503() == server && !action.if_()) {
                running.remove(action);
            }
        }
        for (Map.Entry<II1l, Set<UUID>> entry : List.copyOf(seen.entrySet())) {
            II1l boss = entry.getKey();
            boolean alive = !boss.try_() && IllI.do__11(boss.do__2()) == boss;
            boolean changed = IllI.do__20(boss);
            byte[] state = null;
            for (class_3222 player : server.method_3760().method_14571()) {
                boolean inFight = alive && IlII.do__5(boss, player);
                if (!inFight && !entry.getValue().remove(player.method_5667())) {
                    continue;
                }
                if (state == null) {
                    state = state(boss);
                }
                int action = !inFight ? 3 : entry.getValue().add(player.method_5667()) ? 0 : changed ? 2 : 1;
                RimuNet.send(player, new I1IlI(boss.else_(), boss.do__3(), action, boss.do__2(), boss.do__10(), boss.if_(),
                        boss.for_(), boss.byte_(), state));
            }
            if (!alive) {
                seen.remove(boss);
            }
        }
    }

    /** Ends every action, as the server stops, and forgets what was sent. */
    public static void do__3() {
        List<I1ll> ending = List.copyOf(running);
        running.clear();
        for (I1ll action : ending) {
            action.for_();
        }
        seen.clear();
    }

    /** Starts an action. */
    public static void do__4(I1ll action) {
        running.add(action);
        action.do__5();
    }

    /** Whether an action of that kind runs for the boss of that id. */
    public static boolean do__6(lI1I kind, UUID bossId) {
        for (I1ll action : running) {
            if (action.do__4() == kind && action.do__11.equals(bossId)) {
                return true;
            }
        }
        return false;
    }

    // The boss's synced state, written once a tick for all who are sent it.
    private static byte[] state(II1l boss) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        try {
            boss.do__7(buf);
            byte[] state = new byte[buf.readableBytes()];
            buf.readBytes(state);
            return state;
        } finally {
            buf.release();
        }
    }
}
