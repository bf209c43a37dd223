// Stands in for the host's class_2902 (Heightmap).
package net.minecraft;

import net.minecraft.world.level.levelgen.Heightmap;

public class class_2902 extends Heightmap {
    // Stands in for the host's class_2902.class_2903 (Heightmap.Types).
    // MOTION_BLOCKING_NO_LEAVES and WORLD_SURFACE; the stand-in's blocks neither block motion
    // differently nor are leaves, so both measure to the top block that is not air.
    public enum class_2903 {
        field_13203,
        field_13202
    }
}
