package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1792;

/**
 * The boss item listed with the spawn eggs (stacks of 64); nothing in the
 * code uses it beyond registering it.
 */
public final class lI11 extends class_1792 {
    public lI11(class_1792.class_1793 settings) {
        super(settings);
    }
}
