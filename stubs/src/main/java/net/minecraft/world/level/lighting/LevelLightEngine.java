// Stands in for the host's LevelLightEngine (intermediary class_3568): a level's block and sky light.
// The stand-in's world keeps no light, so a block to check needs no work.
package net.minecraft.world.level.lighting;

import net.minecraft.class_1944;
import net.minecraft.class_3562;
import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    public void method_15513(BlockPos pos) {
    }

    // A layer of the level's light: the stand-in keeps no light values in any section.
    public class_3562 method_15562(class_1944 layer) {
        return section -> null;
    }
}
