// Stands in for the host's LevelStorageSource, named here for its open world folder.
package net.minecraft.world.level.storage;

import java.util.UUID;

public class LevelStorageSource {
    // Stands in for the host's LevelStorageSource.LevelStorageAccess: the open world folder. Nothing is written to disk.
    public static class LevelStorageAccess {
        public void saveDataTag(WorldData worldData, UUID singleplayerUuid) {
        }
    }
}
