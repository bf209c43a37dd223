// Stands in for the host's class_2680 (BlockState).
package net.minecraft;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class class_2680 extends BlockState {
    public class_2680(class_2248 block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
    }
}
