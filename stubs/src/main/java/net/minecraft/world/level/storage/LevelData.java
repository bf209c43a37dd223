// Stands in for the host's LevelData, named here for its respawn point.
package net.minecraft.world.level.storage;

import net.minecraft.core.BlockPos;

public interface LevelData {
    // Stands in for the host's LevelData.RespawnData: where players respawn.
    record RespawnData(BlockPos pos) {
    }
}
