// Stands in for the host's PalettedContainerRO (intermediary class_7522): a section's values, read only.
package net.minecraft.world.level.chunk;

import net.minecraft.class_2841;

public interface PalettedContainerRO<T> {
    T get(int x, int y, int z);

    // A copy that can be changed without changing this one.
    class_2841<T> method_39957();
}
