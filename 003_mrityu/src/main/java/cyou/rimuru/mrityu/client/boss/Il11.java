package cyou.rimuru.mrityu.client.boss;

import it.unimi.dsi.fastutil.ints.Int2LongOpenHashMap;

import cyou.rimuru.mrityu.Il1lI.I1Ill;
import net.minecraft.class_156;
import net.minecraft.class_310;

/**
 * Which bosses the local player is fighting, written from its caller: the boss bar lights a boss's badge while the
 * player is engaged with it ({@link #do__4}). Guess: engaged means the player's own hit on the boss (a boss hit,
 * I1Ill, whose attacker is the local player) within the last ten seconds.
 */
public final class Il11 {
    private static final long ENGAGED_MS = 10_000L;
    private static final Int2LongOpenHashMap lastOwnHit = new Int2LongOpenHashMap();

    private Il11() {
    }

    /** Notes a boss hit the server sent. */
    public static void do_(I1Ill hit) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && hit.if_() == client.field_1724.method_5628()) {
            lastOwnHit.put(hit.do__3(), class_156.method_658());
        }
    }

    public static boolean do__4(int bossId) {
        return lastOwnHit.containsKey(bossId) && class_156.method_658() - lastOwnHit.get(bossId) < ENGAGED_MS;
    }

    /** Forgets the fights, as the connection ends. */
    public static void do__2() {
        lastOwnHit.clear();
    }
}
