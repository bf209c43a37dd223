package cyou.rimuru.mrityu.Il1lI;

import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.class_1923;
import net.minecraft.class_2672;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

/**
 * Sends clients the chunks whose blocks the ritual changed past the game's own block updates,
 * written from its callers: the arena carve ({@link lIIl1}) hands it the chunks whose sections it
 * swapped, and the fight manager ({@link lIlI1}) the chunks whose lamps it lit where blocks do not
 * tick (001's {@code lI1Il} and 002's {@code ll1l1} are the same class, missing there too).
 *
 * <p>Chunks handed in wait for the next ritual tick, which resends a few of them to the players who
 * see them; the periodic refresh sends all that still wait. While any wait, the ritual is busy and
 * takes no charge. Players standing in a chunk resent during the ritual are within its protected
 * area, which is forgotten once the ritual is idle again. The tick is also given the saved state,
 * the tick, a waiting boss, a running fight and the light mask; what else it did with them no part
 * shows, so it only uses them to tell when the ritual is idle.
 */
final class lIllI {
    private lIllI() {}

    /** Chunks resent per ritual tick. */
    private static final int PER_TICK = 8;

    /** Chunks waiting to be resent, packed, in the order they came. */
    private static final LongLinkedOpenHashSet waiting = new LongLinkedOpenHashSet();

    /** Chunks handed in since the ritual was last idle, packed. */
    private static final LongOpenHashSet changed = new LongOpenHashSet();

    static void do_() {
        waiting.clear();
        changed.clear();
    }

    /** Whether chunks still wait to be resent. */
    static boolean do__2() {
        return !waiting.isEmpty();
    }

    /** The ritual tick: resends a few waiting chunks, and forgets the changed ones once the ritual is idle. */
    static void do__3(class_3218 level, lIlll state, long tick, boolean bossWaiting, boolean fightRunning, int lightMask) {
        resend(level, PER_TICK);
        if (waiting.isEmpty() && !bossWaiting && !fightRunning && lightMask == 0) {
            changed.clear();
        }
    }

    /** Takes chunks to resend. */
    static void do__4(class_3218 level, long[] chunks) {
        for (long chunk : chunks) {
            waiting.add(chunk);
            changed.add(chunk);
        }
    }

    /** The periodic refresh: resends every waiting chunk now. */
    static void do__9(class_3218 level) {
        resend(level, Integer.MAX_VALUE);
    }

    /** Whether a position lies in a chunk resent during the ritual. */
    static boolean do__10(double x, double z) {
        return changed.contains(class_1923.method_8331(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4));
    }

    /** Sends up to {@code budget} waiting chunks, each to the players who see it; an unloaded one is sent whole when it loads. */
    private static void resend(class_3218 level, int budget) {
        LongIterator chunks = waiting.iterator();
        for (int sent = 0; sent < budget && chunks.hasNext(); sent++) {
            long packed = chunks.nextLong();
            chunks.remove();
            class_2818 chunk = level.method_14178().method_21730(class_1923.method_8325(packed), class_1923.method_8332(packed));
            if (chunk == null) {
                continue;
            }
            class_2672 packet = new class_2672(chunk, level.method_14178().method_17293(), null, null);
            for (var player : level.method_14178().field_17254.method_17210(chunk.method_12004(), false)) {
                player.field_13987.method_14364(packet);
            }
        }
    }
}
