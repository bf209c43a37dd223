// Stands in for the host's class_3620 (MapColor).
package net.minecraft;

import net.minecraft.world.level.material.MapColor;

public class class_3620 extends MapColor {
}
