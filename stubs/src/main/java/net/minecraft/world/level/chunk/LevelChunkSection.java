// Stands in for the host's LevelChunkSection (intermediary class_2826): a chunk's 16-block-high slice,
// its block states and its biomes (which the stand-in carries along and does not read).
package net.minecraft.world.level.chunk;

import net.minecraft.class_2680;
import net.minecraft.class_2841;
import net.minecraft.class_7522;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final class_2841<class_2680> states;
    private final class_7522<?> biomes;
    private int nonAirBlocks;

    public LevelChunkSection(PalettedContainer<class_2680> states, PalettedContainerRO<?> biomes) {
        this.states = (class_2841<class_2680>) states;
        this.biomes = (class_7522<?>) biomes;
        method_12253();
    }

    public class_2680 method_12254(int x, int y, int z) {
        return states.get(x, y, z);
    }

    // The stand-in's own: sets one block (local coordinates) and keeps the count of blocks that are not air.
    public void setBlockState(int x, int y, int z, class_2680 state) {
        class_2680 old = states.get(x, y, z);
        states.method_35321(x, y, z, state);
        nonAirBlocks += (state.method_26215() ? 0 : 1) - (old.method_26215() ? 0 : 1);
    }

    // Whether the section holds nothing but air.
    public boolean method_38292() {
        return nonAirBlocks == 0;
    }

    // Counts the blocks again.
    public void method_12253() {
        nonAirBlocks = states.count(state -> !state.method_26215());
    }

    public class_2841<class_2680> method_12265() {
        return states;
    }

    public class_7522<?> method_38294() {
        return biomes;
    }
}
