// Stands in for the host's class_1291 (MobEffect).
package net.minecraft;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class class_1291 extends MobEffect {
    public class_1291(MobEffectCategory category, int color) {
        super(category, color);
    }
}
