// Stands in for the host's CarpetBlock (intermediary class_2577), a block the code makes; the stand-in gives it no behaviour of its own.
package net.minecraft.world.level.block;

import net.minecraft.class_2248;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CarpetBlock extends class_2248 {
    public CarpetBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
