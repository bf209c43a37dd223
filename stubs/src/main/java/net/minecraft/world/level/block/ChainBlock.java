// Stands in for the host's ChainBlock (intermediary class_5172), a block the code makes; the stand-in gives it no behaviour of its own.
package net.minecraft.world.level.block;

import net.minecraft.class_2248;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChainBlock extends class_2248 {
    public ChainBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
