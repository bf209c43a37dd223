// Stands in for the host's ItemLike (intermediary class_1935): anything that stands for an item.
package net.minecraft.world.level;

import net.minecraft.class_1792;

public interface ItemLike {
    class_1792 method_8389();
}
