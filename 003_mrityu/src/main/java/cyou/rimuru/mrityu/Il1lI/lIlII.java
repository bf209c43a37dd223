package cyou.rimuru.mrityu.Il1lI;

import cyou.rimuru.mrityu.mixin.LivingEntityHurtAccess;
import it.unimi.dsi.fastutil.doubles.DoubleDoubleImmutablePair;
import net.minecraft.class_1282;
import net.minecraft.class_1676;
import net.minecraft.class_3222;
import net.minecraft.class_3414;

/**
 * The host's own steps of a hurt that the shield takes on a player: the
 * push a projectile gives, the death sound, and who is to blame.
 */
public final class lIlII {
    private lIlII() {
    }

    public static DoubleDoubleImmutablePair do_(class_1676 projectile, class_3222 player, class_1282 source) {
        return projectile.calculateHorizontalHurtKnockbackDirection(player, source);
    }

    public static void do__4(class_3222 player, class_3414 sound) {
        player.makeSound(sound);
    }

    public static void do__5(class_3222 player, class_1282 source) {
        ((LivingEntityHurtAccess) player).mrityu$resolveMob(source);
    }

    public static void do__6(class_3222 player, class_1282 source) {
        ((LivingEntityHurtAccess) player).mrityu$resolvePlayer(source);
    }
}
