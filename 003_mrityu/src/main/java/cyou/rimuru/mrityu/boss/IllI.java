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
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * The bosses that are alive, by their id. The registry forgets them when the
 * server stops; the boss tick (lIIlI, through the shield's tick) runs them.
 */
public final class IllI {
    private static final Map<UUID, II1l> bosses = new LinkedHashMap<>();

    private IllI() {
    }

    public static void do_() {
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> bosses.clear());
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
