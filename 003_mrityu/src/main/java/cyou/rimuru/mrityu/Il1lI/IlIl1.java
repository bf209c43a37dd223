package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.lI1I;
import cyou.rimuru.mrityu.client.boss.FrameTimer;

import net.minecraft.class_310;

/**
 * Starts the lag attack (client.boss.FrameTimer) on the players a spell names, written from its caller: the
 * gathering spell (IIIII) hands it the attack's length in ticks, its boss, the tick the spell started (the same on
 * every client, so it seeds the pacing alike) and the ids of the players it takes ({@link #do__2}).
 * 001's IlIl1 is another class (its spell calls it as a sound player, do_(String, float, float)).
 * Guesses: the lag attack's own start takes a length in ticks and a seed, which these are; it starts only for a
 * player the spell names. Its panel's
 * label is the boss's move as the boss bar labels it (the original's label is hidden).
 */
public final class IlIl1 {
    private IlIl1() {
    }

    public static void do__2(int ticks, int bossId, long startTick, int[] playerIds) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }
        int self = client.field_1724.method_5628();
        for (int id : playerIds) {
            if (id == self) {
                II1l boss = II1lI.do__3(client, bossId);
                lI1I move = boss == null ? null : boss.do__29();
                FrameTimer.start(move == null ? "" : move.if__2, ticks, startTick);
                return;
            }
        }
    }
}
