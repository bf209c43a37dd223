package cyou.rimuru.mrityu.boss;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The boss's controller, written from the boss's calls and the command screen's: whom it
 * fights (a threat table of who hurt it and who it was sent after, its target the one with the
 * most), the pause after a blocked hit, and the two flags its saved record keeps (forced and
 * locked). It runs the boss's attacks (boss/attack/IlII), one at a time: each tick, when none runs
 * and its target is a player, it starts one of the attacks listed for the boss's stage, picked at
 * random; a player's request starts one of the request's kind. The boss is fighting while it can
 * fight (break_()), is not between its stages or defeated (case__3()) and this controller is in
 * the fight; while an attack runs, the boss's state is the attack with its id, which is what its
 * clients are sent. Its tick moves the boss to its next stage once its strength is down to the
 * stage's floor (II1l.for__7), and a boss with no one to fight takes its waiting stance; a hit in
 * the sealed state (the last stage's last hit) asks the guard to release the boss.
 */
public final class Ill1 {
    /** Ticks the boss ignores hits after one it blocked in its sealed state. */
    private static final long SEALED_PAUSE = 20L;
    /** The threat of a player sent to the boss or handed back to it. */
    private static final float SENT_THREAT = 1000.0F;

    private final II1l boss;
    private final IIII threat = new IIII();
    private boolean forced;
    private boolean locked;
    private boolean defeated;
    private long pausedUntil = -1L;
    private long sealedUntil = -1L;
    private class_1297 last;
    /** The boss's target, as the last tick set it. */
    private class_1297 target;
    /** The attack running, and its id. */
    private cyou.rimuru.mrityu.boss.attack.IlII.II11 run;
    private int runId;

    public Ill1(II1l boss) {
        this.boss = boss;
    }

    /** The threat table. */
    public IIII do__2() {
        return threat;
    }

    /** Takes the saved record's flags back. */
    public void do__55(boolean forced, boolean locked) {
        this.forced = forced;
        this.locked = locked;
        boss.forced = forced;
    }

    /** Whether the record's lock holds. */
    public boolean if__6() {
        return locked;
    }

    /** Lifts the lock. */
    public void if__5() {
        locked = false;
    }

    /** Whether the boss is out of the fight: defeated, or its lock holds. */
    public boolean int__3() {
        return defeated || locked && !forced;
    }

    /** Whether the boss ignores a hit in its sealed state at this tick. */
    public boolean if__10(long now) {
        return now < sealedUntil;
    }

    /** A hit the boss took in its sealed state: it turns on the player and pauses. */
    public void do__17(class_3222 player) {
        threat.do__4(player, SENT_THREAT);
        sealedUntil = boss.do__8().method_8510() + SEALED_PAUSE;
        boss.queueRespawn(player);
    }

    /** Whether hits at this tick only select (the pause after a blocked hit). */
    public boolean do__11(long now) {
        return now < pausedUntil;
    }

    /** The pause ends (the boss's guard broke). */
    public void do__16() {
        pausedUntil = -1L;
        sealedUntil = -1L;
    }

    /** The last entity that hit the boss. */
    public void do__54(class_1297 attacker) {
        if (attacker != null) {
            last = attacker;
        }
    }

    /** Whether the boss has no one to fight. */
    public boolean for__3() {
        return threat.entries.isEmpty();
    }

    /** A player ran a screened command: the boss turns on them. */
    public void if__8(class_3222 player) {
        threat.do__4(player, SENT_THREAT);
    }

    /** A spectator who ran a screened command is alive again: they are handed back to the boss. */
    public void do__31(class_3222 player, boolean sent) {
        threat.do__4(player, sent ? SENT_THREAT : 0.0F);
    }

    /** The tick: the ones gone from the fight drop out, and the one with the most threat is the target. */
    public void do__3(class_3218 world) {
        int stage = boss.if__11();
        if (stage < 4 && boss.try__2() <= boss.for__7(stage)) {
            boss.startPhase(stage + 1);
        }
        class_1297 target = null;
        float most = -1.0F;
        for (Iterator<Map.Entry<UUID, Float>> it = threat.entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry<UUID, Float> entry = it.next();
            class_1297 entity = world.method_14190(entry.getKey());
            if (entity == null || !entity.method_5805()
                    || entity instanceof class_1657 player && !IlII.do__5(boss, player)) {
                it.remove();
            } else if (entry.getValue() > most) {
                most = entry.getValue();
                target = entity;
            }
        }
        if (target == null && last instanceof class_1309 living && living.method_5805() && living.method_37908() == world) {
            target = living;
        }
        boss.setTarget(target);
        this.target = target;
        if (target == null) {
            boss.enterStanceOne();
        }
        if (run != null && !run.if_()) {
            endRun();
        }
        if (run == null && target instanceof class_3222 player) {
            do__57(null, player);
        }
    }

    /** Its boss. */
    public II1l do__56() {
        return boss;
    }

    /** Where the boss aims: its target, or its own place with none. */
    public class_243 for__2() {
        return target != null && target.method_5805() ? target.method_19538() : boss.do__11();
    }

    /**
     * Starts an attack against a player when none runs and the boss is fighting: of a request's
     * kind, or (kind null) one listed for the boss's stage. Returns whether one started.
     */
    public boolean do__57(cyou.rimuru.mrityu.boss.attack.IlII.Illl kind, class_3222 player) {
        if (run != null || int__3() || !boss.break_() || boss.case__3()) {
            return false;
        }
        int stage = boss.if__11();
        List<cyou.rimuru.mrityu.boss.attack.IlII> attacks = cyou.rimuru.mrityu.boss.attack.IlII.do__9(
                kind == null ? null : cyou.rimuru.mrityu.boss.attack.IlII.IllI.do_(kind), stage);
        if (attacks.isEmpty()) {
            return false;
        }
        cyou.rimuru.mrityu.boss.attack.IlII attack = attacks.get(boss.do__9().method_43048(attacks.size()));
        cyou.rimuru.mrityu.boss.attack.IlII tier = attack.do__6(stage);
        if (tier == null || !boss.tryBeginAttack()) {
            return false;
        }
        run = tier.do__10(boss, this, player, boss.do__9().method_43055());
        runId = attack.int_;
        boss.setStateWithParam(runId);
        IllI.for__2(boss);
        return true;
    }

    /** The running attack is over: the boss's state is cleared if it is still that attack. */
    private void endRun() {
        run = null;
        if (boss.do__29() == lI1I.goto_ && boss.int__6() == runId) {
            boss.setState(null);
            IllI.for__2(boss);
        }
    }

    /** The boss is defeated: it fights no one. */
    public void if__3(class_3218 world) {
        defeated = true;
        run = null;
        threat.entries.clear();
        boss.setTarget(null);
    }

    /** The boss died: it fights no one. */
    public void new__5() {
        defeated = true;
        run = null;
        threat.entries.clear();
        last = null;
    }

    /** The fight is over: everything is forgotten. */
    public void try__3() {
        run = null;
        threat.entries.clear();
        last = null;
        pausedUntil = -1L;
        sealedUntil = -1L;
    }

    /**
     * Who has hurt the boss and how much, and the hits it blocked.
     */
    public final class IIII {
        private final Map<UUID, Float> entries = new HashMap<>();

        /** Damage an entity dealt. */
        public void do__4(class_1297 attacker, float amount) {
            if (attacker != null) {
                entries.merge(attacker.method_5667(), amount, Float::sum);
            }
        }

        /** A hit the boss blocked: it pauses a second before the next one counts. */
        public void do__5(class_1297 attacker, long now) {
            do__4(attacker, 0.0F);
            pausedUntil = now + 20L;
        }
    }
}
