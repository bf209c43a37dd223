package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1792;
import net.minecraft.world.entity.player.Player;

/**
 * The combat item. Its buff lasts while the player holds one.
 */
public final class lIlI extends class_1792 {
    public lIlI(class_1792.class_1793 settings) {
        super(settings);
    }

    public static boolean do_(Player player) {
        return player.getMainHandItem().method_7909() instanceof lIlI
                || player.getOffhandItem().method_7909() instanceof lIlI;
    }
}
