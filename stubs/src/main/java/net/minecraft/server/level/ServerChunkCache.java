// Stands in for the host's ServerChunkCache (intermediary class_3215): a server level's loaded chunks and who sees them.
package net.minecraft.server.level;

import net.minecraft.class_2818;
import net.minecraft.class_3227;
import net.minecraft.class_3222;
import net.minecraft.class_3898;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final ServerLevel level;
    public final class_3898 field_17254;
    private final class_3227 lightEngine = new class_3227();

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
        this.field_17254 = new class_3898(level);
    }

    // The packet goes to the entity itself, if a player, and to every player who sees its chunk.
    public void method_18751(Entity entity, Packet<?> packet) {
        if (entity instanceof class_3222 self) {
            self.field_13987.send(packet);
        }
        ChunkPos pos = new ChunkPos(new net.minecraft.core.BlockPos((int) Math.floor(entity.getX()), 0, (int) Math.floor(entity.getZ())));
        for (ServerPlayer player : field_17254.method_17210(pos, false)) {
            if (player != entity) {
                ((class_3222) player).field_13987.send(packet);
            }
        }
    }

    public class_3227 method_17293() {
        return lightEngine;
    }

    public class_2818 method_21730(int x, int z) {
        return level.loadedChunk(x, z);
    }

    public LevelChunk getChunkNow(int x, int z) {
        return method_21730(x, z);
    }
}
