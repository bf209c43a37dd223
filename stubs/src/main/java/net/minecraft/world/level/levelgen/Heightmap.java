// Stands in for the host's Heightmap (intermediary class_2902): the kinds of surface a column's top is measured to.
package net.minecraft.world.level.levelgen;

import net.minecraft.class_2902;

public class Heightmap {
    // The host's Heightmap.Types is the intermediary enum class_2902.class_2903; its constants stand here by name.
    public interface Types {
        class_2902.class_2903 MOTION_BLOCKING_NO_LEAVES = class_2902.class_2903.field_13203;
    }
}
