package cyou.rimuru.mrityu.boss;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * The time hold, written from its callers: the boss's entrance (002 boss/IIIl) holds time for a
 * boss for a number of ticks and lets it go when the boss is placed, the server tick's HEAD
 * (mixin.MinecraftServerLifeMixin) lets holds run out, the shield (boss/l1ll) keeps boss damage
 * from killing a held player and the special request (001 boss/III1l) is turned away while a hold
 * is on. A hold covers its boss's level, or every level when it is made with everywhere set; a
 * player in no held level is exempt. The hold changes nothing in the world by itself: those who
 * read it act on it.
 */
public final class IIlll {
    /** The holds by boss id, with the server tick at which each runs out. */
    private static final Map<UUID, Hold> holds = new LinkedHashMap<>();
    private static MinecraftServer server;

    private IIlll() {
    }

    private record Hold(class_5321<class_1937> level, boolean everywhere, int endTick) {
    }

    /** Holds time for a boss for that many ticks, replacing the boss's earlier hold. */
    public static void do__22(MinecraftServer server, II1l boss, int ticks, boolean everywhere) {
        bind(server);
        holds.put(boss.do__2(), new Hold(boss.do__8().method_27983(), everywhere, server.method_3780() + ticks));
    }

    /** Lets the hold of that boss go. */
    public static void do__23(MinecraftServer server, UUID bossId) {
        bind(server);
        holds.remove(bossId);
    }

    /** Whether time is held. */
    public static boolean for__2() {
        return !holds.isEmpty();
    }

    /** Whether the player is outside every hold. */
    public static boolean if__5(class_3222 player) {
        for (Hold hold : holds.values()) {
            if (hold.everywhere() || hold.level() == player.method_37908().method_27983()) {
                return false;
            }
        }
        return true;
    }

    /** At the top of each server tick: the holds that have run out end. */
    public static void if__6(MinecraftServer server) {
        bind(server);
        int now = server.method_3780();
        for (Iterator<Hold> it = holds.values().iterator(); it.hasNext(); ) {
            if (now >= it.next().endTick()) {
                it.remove();
            }
        }
    }

    // Holds belong to one server: another server starts with none.
    private static void bind(MinecraftServer current) {
        if (server != current) {
            server = current;
            holds.clear();
        }
    }
}
