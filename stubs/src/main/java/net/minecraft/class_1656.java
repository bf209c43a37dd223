// Stands in for the host's class_1656 (Abilities).
package net.minecraft;

import net.minecraft.world.entity.player.Abilities;

public class class_1656 extends Abilities {
}
