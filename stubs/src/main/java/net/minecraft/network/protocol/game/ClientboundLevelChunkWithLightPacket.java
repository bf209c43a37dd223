// Stands in for the host's ClientboundLevelChunkWithLightPacket (intermediary class_2672): a whole
// chunk for a client; the stand-in keeps the chunk's position and a copy of its sections' states.
package net.minecraft.network.protocol.game;

import java.util.BitSet;

import net.minecraft.class_1923;
import net.minecraft.class_2596;
import net.minecraft.class_2680;
import net.minecraft.class_2826;
import net.minecraft.class_2841;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;

public class ClientboundLevelChunkWithLightPacket implements class_2596<ClientGamePacketListener> {
    private final class_2841<?>[] states;

    public ClientboundLevelChunkWithLightPacket(LevelChunk chunk, LevelLightEngine light, BitSet skyLight, BitSet blockLight) {
        class_2826[] sections = chunk.method_12006();
        this.states = new class_2841<?>[sections.length];
        for (int slot = 0; slot < sections.length; slot++) {
            states[slot] = sections[slot].method_12265().method_39957();
        }
    }
}
