package cyou.rimuru.mrityu.boss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cyou.rimuru.mrityu.tamper.II11;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * The bosses that are alive, by their id. When the server starts it brings back the bosses of
 * the saved boss records (lIII), which it keeps up to date; it forgets them when the server
 * stops. The boss tick (lIIlI, through the shield's tick) runs them.
 */
public final class IllI {
    private static final Map<UUID, II1l> bosses = new LinkedHashMap<>();
    private static MinecraftServer server;
    private static int nextId = 1;

    private IllI() {
    }

    public static void do_() {
        lIII.registerChunkLoad();
        ServerLifecycleEvents.SERVER_STARTED.register(started -> {
            server = started;
            for (I111 saved : lIII.load(started)) {
                do__4(saved);
            }
            lIII.replayPendingChunks();
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(stopped -> {
            bosses.clear();
            server = null;
            lIII.reset();
        });
    }

    /**
     * Brings back the boss of a saved record; null when its record is refused.
     */
    public static II1l do__4(I111 saved) {
        if (server == null || bosses.containsKey(saved.do__4)) {
            return bosses.get(saved.do__4);
        }
        II1l boss = II1l.create(server, saved, nextId++);
        if (boss != null) {
            bosses.put(boss.do__2(), boss);
        }
        return boss;
    }

    /**
     * Writes the boss's record as the boss stands now (level, place, facing, stage, the ticks
     * since its defeat, its stance) and keeps it signed in every copy.
     */
    public static void do__14(II1l boss) {
        if (!lIII.isActive() || !(boss.do__8() instanceof class_3218 world)) {
            return;
        }
        I111 saved = lIII.getOrCreate(boss.do__2());
        saved.do__5 = world.method_27983();
        saved.do__6 = boss.do__11();
        saved.do__7 = boss.byte_();
        saved.if__4 = boss.if__11();
        saved.for__3 = boss.const_;
        saved.int__2 = boss.getStance();
        lIII.persist(boss, saved);
    }

    /**
     * The boss's loot is given: its record becomes a tombstone.
     */
    public static void if__5(II1l boss) {
        if (lIII.isActive()) {
            lIII.cleanup(boss);
        }
    }

    /**
     * The boss's state changed: clients are sent it at the next tick.
     */
    public static void for__2(II1l boss) {
        boss.needsSync = true;
    }

    /**
     * Whether the boss's state changed since it was last sent to clients; it counts as sent.
     */
    public static boolean do__20(II1l boss) {
        boolean changed = boss.needsSync;
        boss.needsSync = false;
        return changed;
    }

    /**
     * Whether a level may hold a fight: one of the running server's own levels.
     */
    public static boolean do__17(class_1937 world) {
        return !world.method_8608() && world.method_8503() != null
                && world.method_8503().method_3847(world.method_27983()) == world;
    }

    /**
     * Whether the boss's block is in a loaded chunk of the level.
     */
    public static boolean do__19(class_3218 world, class_2338 pos) {
        return world.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /**
     * Makes a new boss at a place in a level, with the given number; null when
     * its record is refused.
     */
    public static II1l do__7(class_3218 world, class_243 pos, int id) {
        // A new boss's record starts held and signed by the guard, so that it loads as its own.
        I111 saved = new I111(UUID.randomUUID());
        II11.do__8.do__17(saved.do__4, (float) II1l.BASE_HEALTH);
        saved.do__11 = II11.do__8.do__27(saved.do__4, saved.do_());
        II1l boss = II1l.createAt(world.method_8503(), saved, id, world, pos);
        nextId = Math.max(nextId, id + 1);
        if (boss != null) {
            bosses.put(boss.do__2(), boss);
        }
        return boss;
    }

    /**
     * The bosses in a level, as a list the caller may change.
     */
    public static List<II1l> do__9(class_3218 world) {
        List<II1l> found = new ArrayList<>();
        for (II1l boss : bosses.values()) {
            if (boss.do__8() == world) {
                found.add(boss);
            }
        }
        return found;
    }

    public static Iterable<II1l> if__4(class_3218 world) {
        return do__9(world);
    }

    public static Collection<II1l> do__10() {
        return Collections.unmodifiableCollection(bosses.values());
    }

    public static II1l do__11(UUID id) {
        return bosses.get(id);
    }

    /**
     * Whether a boss of that id is alive in one of the server's levels.
     */
    public static boolean do__13(MinecraftServer server, UUID id) {
        II1l boss = bosses.get(id);
        return boss != null && !boss.try_() && boss.do__8().method_8503() == server;
    }

    /**
     * Forgets a boss whose fight has ended.
     */
    public static void int_(II1l boss) {
        bosses.remove(boss.do__2());
    }
}
