package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I11ll;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Whether the boss can hurt a player, written from its callers (the shield, the command
 * screen): one who is alive, and neither a spectator nor in creative. And the boss's hits
 * (do__4, written from the attacks' and the grid stage's calls): damage on the game's scale
 * through the boss's damage path (a player's into their shield, l1ll.tryApplyDamage, scaled as
 * the shield scales the game's damage), then a knockback away from where the hit came from.
 * The grid stage hands do__8 the entities of its list (do__20), which nothing calls; what it did
 * with them no file shows, so it does nothing.
 */
public final class Il1l {
    private Il1l() {
    }

    public static boolean do_(class_3222 player) {
        return player.method_5805() && !player.method_7325() && !player.method_7337();
    }

    /** The boss hits a living entity for damage, pushing it away from a place by knockback. */
    public static void do__4(class_3218 world, class_1309 target, II1l boss, float damage, class_243 from, double knockback) {
        boolean hurt = target instanceof class_3222 player
                ? do_(player) && l1ll.tryApplyDamage(world, player, I11ll.do_, boss, damage * l1ll.DAMAGE_SCALE, false)
                : target.method_64397(world, I11ll.do__2(world, I11ll.do_, boss), damage);
        if (!hurt || knockback <= 0.0 || from == null) {
            return;
        }
        class_243 away = new class_243(target.method_23317() - from.field_1352, 0.0, target.method_23321() - from.field_1350);
        away = away.method_1027() < 1.0E-4 ? new class_243(1.0, 0.0, 0.0) : away.method_1029();
        target.method_18800(away.field_1352 * knockback, Math.min(0.4, knockback), away.field_1350 * knockback);
        target.field_6037 = true;
        if (target instanceof class_3222 player) {
            player.field_13987.method_14364(new class_2743(player));
        }
    }

    /** An entity of a stage's list (002 IIl1l.do__20). */
    public static void do__8(class_3218 world, class_1309 mob, II1l boss) {
    }
}
