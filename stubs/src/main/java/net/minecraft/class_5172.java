// Stands in for the host's class_5172 (ChainBlock).
package net.minecraft;

import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class class_5172 extends ChainBlock {
    public class_5172(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
