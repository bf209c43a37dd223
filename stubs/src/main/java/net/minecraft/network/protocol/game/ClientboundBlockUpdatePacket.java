// Stands in for the host's ClientboundBlockUpdatePacket (intermediary class_2626): one block's new state, for a client.
package net.minecraft.network.protocol.game;

import net.minecraft.class_2596;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ClientboundBlockUpdatePacket implements class_2596<ClientGamePacketListener> {
    public ClientboundBlockUpdatePacket(BlockPos pos, BlockState blockState) {
    }
}
