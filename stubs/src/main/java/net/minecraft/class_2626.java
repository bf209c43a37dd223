// Stands in for the host's class_2626 (ClientboundBlockUpdatePacket).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.world.level.block.state.BlockState;

public class class_2626 extends ClientboundBlockUpdatePacket {
    public class_2626(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
    }
}
