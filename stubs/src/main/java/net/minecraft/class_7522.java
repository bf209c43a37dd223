// Stands in for the host's class_7522 (PalettedContainerRO).
package net.minecraft;

import net.minecraft.world.level.chunk.PalettedContainerRO;

public interface class_7522<T> extends PalettedContainerRO<T> {
}
