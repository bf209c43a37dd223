// Stands in for the host's class_2826 (LevelChunkSection).
package net.minecraft;

import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.level.chunk.PalettedContainerRO;

public class class_2826 extends LevelChunkSection {
    public class_2826(PalettedContainer<class_2680> states, PalettedContainerRO<?> biomes) {
        super(states, biomes);
    }
}
