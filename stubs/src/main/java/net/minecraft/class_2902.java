// Stands in for the host's class_2902 (Heightmap).
package net.minecraft;

import net.minecraft.world.level.levelgen.Heightmap;

public class class_2902 extends Heightmap {
    // Stands in for the host's class_2902.class_2903 (Heightmap.Types).
    public enum class_2903 {
        field_13203
    }
}
