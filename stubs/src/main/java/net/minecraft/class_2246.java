// Stands in for the host's class_2246 (Blocks).
package net.minecraft;

import net.minecraft.world.level.block.Blocks;

public class class_2246 extends Blocks {
}
