// Stands in for the host's class_2343 (EntityBlock).
package net.minecraft;

import net.minecraft.world.level.block.EntityBlock;

public interface class_2343 extends EntityBlock {
}
