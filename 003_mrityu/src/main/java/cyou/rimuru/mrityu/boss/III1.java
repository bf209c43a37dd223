package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Which hits the boss blocks, written from its calls (a blocked hit plays the boss's block
 * effect and leaves its health alone): a hit from an entity that cannot see the boss, or from
 * a player who does not take part in its fight.
 */
public final class III1 {
    private III1() {
    }

    public static boolean do__4(II1l boss, class_1282 source) {
        class_1297 attacker = source.method_5529();
        if (attacker == null) {
            return false;
        }
        return attacker instanceof class_1657 player && !IlII.do__5(boss, player) || !boss.canSeeEntity(attacker);
    }
}
