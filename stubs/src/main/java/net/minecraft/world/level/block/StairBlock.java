// Stands in for the host's StairBlock (intermediary class_2510), a block the code makes; the stand-in gives it no behaviour of its own.
package net.minecraft.world.level.block;

import net.minecraft.class_2248;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends class_2248 {
    public StairBlock(BlockState base, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
