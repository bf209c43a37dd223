// Stands in for the host's class_8111 (DamageTypes).
package net.minecraft;

import net.minecraft.world.damagesource.DamageTypes;

public class class_8111 extends DamageTypes {
}
