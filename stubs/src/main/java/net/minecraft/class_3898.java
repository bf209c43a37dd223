// Stands in for the host's class_3898 (ChunkMap).
package net.minecraft;

import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;

public class class_3898 extends ChunkMap {
    public class_3898(ServerLevel level) {
        super(level);
    }
}
