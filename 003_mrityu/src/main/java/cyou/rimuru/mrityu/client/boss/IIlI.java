package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.boss.I1Il;
import cyou.rimuru.mrityu.boss.II1l;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.class_310;

/**
 * How bright each of a boss's emitters is on this client, written from its callers: the boss emitters (Il1lI.l11I)
 * update it for each near boss each tick ({@link #do__6}) and read an emitter's brightness ({@link #do__2}).
 * Guess: an emitter fades in over half a second from the tick its boss's phase first shows it (boss.I1Il), and one
 * its phase does not show is dark.
 */
public final class IIlI {
    private static final float FADE_TICKS = 10.0F;
    private static final Int2ObjectOpenHashMap<long[]> litAt = new Int2ObjectOpenHashMap<>();

    private IIlI() {
    }

    public static void do__6(II1l boss) {
        long now = now();
        long[] lit = litAt.computeIfAbsent(boss.else_(), id -> newLit());
        int shown = I1Il.do_(Math.max(1, Math.min(4, boss.if__11())));
        boolean[] on = new boolean[I1I1.do_];
        for (int n = 0; n < shown; n++) {
            on[I1Il.if_(n)] = true;
        }
        for (int i = 0; i < lit.length; i++) {
            if (!on[i]) {
                lit[i] = -1L;
            } else if (lit[i] < 0L) {
                lit[i] = now;
            }
        }
        if (litAt.size() > 16) {
            litAt.clear();
        }
    }

    public static float do__2(int bossId, int index) {
        long[] lit = litAt.get(bossId);
        if (lit == null || index < 0 || index >= lit.length || lit[index] < 0L) {
            return 0.0F;
        }
        return Math.min(1.0F, (now() - lit[index]) / FADE_TICKS);
    }

    private static long[] newLit() {
        long[] lit = new long[I1I1.do_];
        java.util.Arrays.fill(lit, -1L);
        return lit;
    }

    private static long now() {
        class_310 client = class_310.method_1551();
        return client.field_1687 == null ? 0L : client.field_1687.method_8510();
    }
}
