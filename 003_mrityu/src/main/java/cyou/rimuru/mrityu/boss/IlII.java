package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.world.phys.Vec3;

/**
 * Who takes part in a boss's fight, written from its callers (the hit
 * effects, the command screen, the shield, the entrance): a living player in
 * the boss's level within 400 blocks of it.
 */
public final class IlII {
    /** The fight's reach, squared: the shield's range, 400 blocks. */
    private static final double RANGE_SQUARED = 160000.0;

    private IlII() {
    }

    /**
     * Registers nothing: its callers show no hook of its own (MrityuDemo calls it at start).
     */
    public static void do__10() {
    }

    /** The squared distance from the boss to a player. */
    public static double do__2(II1l boss, class_1657 player) {
        return boss.do__17(player);
    }

    /** Whether a player takes part in the boss's fight. */
    public static boolean do__5(II1l boss, class_1657 player) {
        return player.method_37908() == boss.do__8() && player.method_5805() && !boss.try_()
                && do__2(boss, player) <= RANGE_SQUARED;
    }

    /** Whether a place is within the fight's reach of another (001's move effect asks it of the player). */
    public static boolean do__6(Vec3 place, Vec3 other) {
        return place.method_1025(other) <= RANGE_SQUARED;
    }

    /**
     * A shielded player back in the air after joining again: the fall so far is forgotten, so
     * that the landing does not count what fell while away.
     */
    public static void do__7(class_3222 player) {
        player.field_6017 = 0.0F;
    }

    /**
     * Whether damage that is not the boss's own is refused: an entity near a living boss is
     * kept from harm by others while it takes part in the fight.
     */
    public static boolean do__9(class_1297 entity, class_1282 source) {
        if (!(entity instanceof class_1657 player) || source.method_5529() == null) {
            return false;
        }
        for (II1l boss : IllI.do__10()) {
            if (boss.new__2() && do__5(boss, player) && source.method_5529() instanceof class_1657) {
                return true;
            }
        }
        return false;
    }
}
