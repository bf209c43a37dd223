package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I1l11;
import cyou.rimuru.rimulib.net.RimuNet;
import cyou.rimuru.rimulib.skill.SkillSet;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The base of a boss action, written from its callers (002 IIIl, the entrance; the runner
 * Il1lI.lIIlI). An action belongs to one boss, its opponent, and lives in that boss's level. When
 * the runner starts it, it is told to the players within do__8() of do__7() as an I1l11 (its kind,
 * the boss's id, where it sets out from and ends, its ints), the payload the client's spell
 * effects are made from. Each tick of the runner calls do__3 with the action's age; the action
 * ends when its opponent is gone or when the runner stops it, and do__6 then runs once.
 *
 * <p>What do__2() stands for can't be told from its one override (the entrance gives 0); it is
 * sent in the payload's own int slot. Nothing in an action sets its length, so an action lasts
 * until it is stopped or its opponent is gone.
 */
public abstract class I1ll {
    private final lI1I kind;
    private final int opponentNetworkId;
    /** The opponent's level, where the action runs. */
    public final class_3218 do__2;
    /** Where the action sets out from. */
    protected final class_243 do__3;
    /** Ints sent to the clients with the action, such as the entity ids it concerns. */
    protected final IntArrayList do__10 = new IntArrayList();
    /** The opponent's id. */
    public final UUID do__11;
    /** Where the action ends. */
    protected final class_243 if__2;
    private long startTick;
    private int age;
    private boolean ended;

    protected I1ll(lI1I kind, II1l opponent, class_243 terminus, class_243 start, long seed) {
        this.kind = kind;
        this.opponentNetworkId = opponent.else_();
        this.do__2 = (class_3218) opponent.do__8();
        this.do__11 = opponent.do__2();
        this.if__2 = terminus;
        this.do__3 = start;
    }

    /** The opponent, or null once it is gone from the server. */
    protected II1l do_() {
        II1l opponent = IllI.do__11(do__11);
        return opponent == null || opponent.try_() || opponent.do__8().method_8503() != do__2.method_8503() ? null : opponent;
    }

    /** The int sent in the payload's own slot. */
    public abstract int do__2();

    /** The point the action is told around. */
    public abstract class_243 do__7();

    /** How far from do__7() players are told of the action. */
    public abstract double do__8();

    /** One tick of the action; tick is its age, 0 on the tick it starts. */
    protected void do__3(int tick) {
    }

    /** Runs once when the action ends. */
    protected void do__6() {
    }

    public lI1I do__4() {
        return kind;
    }

    /** Starts the action: its start tick is now, and the players in range are told of it. */
    public void do__5() {
        startTick = do__2.method_8510();
        do__9(do__10.toIntArray());
    }

    /** Tells the players within do__8() of do__7() of the action, with these ints. */
    protected void do__9(int[] params) {
        class_243 centre = do__7();
        double range = do__8();
        I1l11 payload = new I1l11(SkillSet.indexOf(kind), opponentNetworkId, centre.field_1352, centre.field_1351, centre.field_1350,
                do__3.field_1352, do__3.field_1351, do__3.field_1350, do__2(), startTick, params, 0, 1.0F, 1.0F);
        for (class_3222 player : do__2.method_18456()) {
            if (player.method_5707(centre) <= range * range) {
                RimuNet.send(player, payload);
            }
        }
    }

    /**
     * One tick: the action acts at its age, then ends if its opponent is gone. Returns whether it
     * goes on.
     */
    public boolean if_() {
        if (ended) {
            return false;
        }
        do__3(age++);
        if (!ended && do_() == null) {
            for_();
        }
        return !ended;
    }

    /** Ends the action, once. */
    public void for_() {
        if (!ended) {
            ended = true;
            do__6();
        }
    }
}
