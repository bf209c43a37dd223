package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_1792;

/**
 * The ritual key, a compass bound to no lodestone; the fight manager
 * watches for players using it at the charge point.
 */
public final class lIl1l extends class_1792 {
    public lIl1l(class_1792.class_1793 settings) {
        super(settings);
    }
}
