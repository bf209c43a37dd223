package cyou.rimuru.mrityu.boss;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/**
 * The base of the boss's timed arena stages, written from its callers: the shield asks it whether
 * a damage is a stage's own (do__23), the start-up clears it when the server stops (try_), and
 * 002 boss/IIl1l (the grid stage) extends it. A stage is a boss action: the
 * runner Il1lI.lIIlI starts and ticks it, and it is told to every player of its level, set around
 * where its boss stood when it was made. Each tick it runs its stage clock (if__5) with the clock
 * kept in the field if__5; hits it deals during that tick are its own, and the shield lets them
 * through to the game's damage. When the stage marks its state (if__7), it is told again, with the
 * state it packs (if__6) after its own ints.
 *
 * <p>When the later phases (for__2), the entity list (do__20) and the per-entity value (do__21)
 * are called can't be told from the stage, which only overrides them; the base does not call them.
 * How far do__14's fourth number reaches is a guess: here it is the squared distance from the
 * centre.
 */
public abstract class lll1 extends I1ll {
    /** How far from its centre a stage is told and finds its players: the whole level. */
    private static final double WHOLE_LEVEL = 3.0E7;
    /** The stage whose tick is under way, if any. */
    private static lll1 acting;
    /** The stage clock: the tick the stage last ran. */
    protected int if__5;
    private boolean changed;

    protected lll1(lI1I kind, II1l boss, long seed) {
        super(kind, boss, boss.do__11(), boss.do__11(), seed);
    }

    @Override
    public int do__2() {
        return 0;
    }

    @Override
    public class_243 do__7() {
        return do__3;
    }

    @Override
    public double do__8() {
        return WHOLE_LEVEL;
    }

    @Override
    protected final void do__3(int tick) {
        lll1 outer = acting;
        acting = this;
        try {
            if__5 = tick;
            if__5(tick);
        } finally {
            acting = outer;
        }
        if (changed) {
            changed = false;
            int[] state = if__6();
            int[] params = new int[do__10.size() + state.length];
            do__10.getElements(0, params, 0, do__10.size());
            System.arraycopy(state, 0, params, do__10.size(), state.length);
            do__9(params);
        }
    }

    /** One tick of the stage, at its clock. */
    protected abstract void if__5(int tick);

    /** A later phase of the stage, counted from the clock. */
    protected abstract void for__2(int phase);

    protected abstract float do__21(UUID id);

    protected abstract void do__20(List<class_1309> entities);

    /** The stage's state as the clients are told it. */
    protected abstract int[] if__6();

    /** Marks the stage's state as changed, to be told again after this tick. */
    protected void if__7() {
        changed = true;
    }

    /** The ground height at a column: the top of the blocks that stop movement, leaves aside. */
    protected double do__12(double x, double z) {
        return do__2.method_8624(class_2902.class_2903.field_13203, class_3532.method_15357(x), class_3532.method_15357(z));
    }

    /**
     * The living entities of the stage's level within radius across and height up or down of the
     * centre, and within the squared distance reachSq of it.
     */
    protected List<class_1309> do__14(class_243 centre, double radius, double height, double reachSq) {
        class_238 box = new class_238(centre.field_1352 - radius, centre.field_1351 - height, centre.field_1350 - radius,
                centre.field_1352 + radius, centre.field_1351 + height, centre.field_1350 + radius);
        List<class_1309> found = new ArrayList<>();
        for (class_1309 entity : do__2.method_18467(class_1309.class, box)) {
            double dx = entity.method_23317() - centre.field_1352;
            double dz = entity.method_23321() - centre.field_1350;
            if (entity.method_5805() && dx * dx + dz * dz <= radius * radius && entity.method_5707(centre) <= reachSq) {
                found.add(entity);
            }
        }
        return found;
    }

    /** The living players of a level, spectators aside, within the stage's reach of the centre. */
    protected List<class_1657> do__15(class_3218 level, class_243 centre) {
        List<class_1657> found = new ArrayList<>();
        for (class_3222 player : level.method_18456()) {
            if (player.method_5805() && !player.method_7325() && player.method_5707(centre) <= do__8() * do__8()) {
                found.add(player);
            }
        }
        return found;
    }

    /** The health of the living entity of that id in the stage's level; 0 when there is none. */
    protected float if__9(UUID id) {
        class_1297 entity = do__2.method_14190(id);
        return entity instanceof class_1309 living ? living.method_6032() : 0.0F;
    }

    /** Whether the damage is dealt by a stage's own tick in the entity's level. */
    public static boolean do__23(class_1297 entity, class_1282 source) {
        return acting != null && acting.do__2 == entity.method_37908();
    }

    /** Forgets the stage caught in its tick, as the server stops. */
    public static void try_() {
        acting = null;
    }
}
