// Stands in for the host's class_2689 (StateDefinition).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class class_2689<O, S> extends StateDefinition<O, S> {
    public class_2689(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        super(owner, properties, factory);
    }

    public static class class_2690<O, S> extends StateDefinition.Builder<O, S> {
        public class_2690(O owner) {
            super(owner);
        }
    }
}
