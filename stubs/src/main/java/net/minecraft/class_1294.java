// Stands in for the host's class_1294 (MobEffects).
package net.minecraft;

import net.minecraft.world.effect.MobEffects;

public class class_1294 extends MobEffects {
}
