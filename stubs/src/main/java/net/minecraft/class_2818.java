// Stands in for the host's class_2818 (LevelChunk).
package net.minecraft;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;

public class class_2818 extends LevelChunk {
    public class_2818(Level level, ChunkPos pos) {
        super(level, pos);
    }
}
