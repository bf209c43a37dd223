// Stands in for the host's class_2586 (BlockEntity).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class class_2586 extends BlockEntity {
    public class_2586(BlockPos pos, BlockState state, CompoundTag data) {
        super(pos, state, data);
    }
}
