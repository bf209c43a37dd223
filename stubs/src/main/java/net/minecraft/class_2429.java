// Stands in for the host's class_2429 (PipeBlock).
package net.minecraft;

import net.minecraft.world.level.block.PipeBlock;

public class class_2429 extends PipeBlock {
}
