// Stands in for the host's class_2510 (StairBlock).
package net.minecraft;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class class_2510 extends StairBlock {
    public class_2510(BlockState base, BlockBehaviour.Properties properties) {
        super(base, properties);
    }
}
