// Stands in for the host's class_2672 (ClientboundLevelChunkWithLightPacket).
package net.minecraft;

import java.util.BitSet;

import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class class_2672 extends ClientboundLevelChunkWithLightPacket {
    public class_2672(LevelChunk chunk, LevelLightEngine light, BitSet skyLight, BitSet blockLight) {
        super(chunk, light, skyLight, blockLight);
    }
}
