// Stands in for the host's PoiTypes (intermediary class_7477): the block states that are points of
// interest (beds, workstations, ...); the stand-in registers no such blocks, so it holds none.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
    private static final Set<BlockState> STATES = new HashSet<>();

    public static boolean method_46397(BlockState state) {
        return STATES.contains(state);
    }
}
