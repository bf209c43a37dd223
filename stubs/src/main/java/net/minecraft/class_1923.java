// Stands in for the host's class_1923 (ChunkPos).
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

public class class_1923 extends ChunkPos {
    public class_1923(BlockPos pos) {
        super(pos);
    }
}
