// Stands in for the host's class_1293 (MobEffectInstance).
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

public class class_1293 extends MobEffectInstance {
    public class_1293(Holder<?> effect, int duration, int amplifier) {
        super(effect, duration, amplifier);
    }

    public class_1293(Holder<?> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        super(effect, duration, amplifier, ambient, visible, showIcon);
    }
}
