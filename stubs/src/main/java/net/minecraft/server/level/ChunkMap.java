// Stands in for the host's ChunkMap (intermediary class_3898): which players see which chunks.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
    // The host's default server view distance, in chunks.
    private static final int VIEW_DISTANCE = 10;
    private final ServerLevel level;

    public ChunkMap(ServerLevel level) {
        this.level = level;
    }

    // The level's players within view distance of the chunk (only those right at its edge when asked).
    public List<ServerPlayer> method_17210(ChunkPos pos, boolean edgeOnly) {
        return level.method_18456().stream().filter(player -> {
            int distance = Math.max(Math.abs(((int) Math.floor(player.getX()) >> 4) - pos.x()),
                    Math.abs(((int) Math.floor(player.getZ()) >> 4) - pos.z()));
            return edgeOnly ? distance == VIEW_DISTANCE : distance <= VIEW_DISTANCE;
        }).map(ServerPlayer.class::cast).toList();
    }
}
