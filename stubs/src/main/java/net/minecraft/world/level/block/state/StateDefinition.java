// Stands in for the host's StateDefinition (intermediary class_2689): an owner's properties and its default state.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S defaultState;

    protected StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        // As the host does, the first state takes each property's first possible value.
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getPossibleValues().getFirst());
        }
        defaultState = factory.apply(owner, values);
    }

    public S method_11664() {
        return defaultState;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public class_2689.class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return (class_2689.class_2690<O, S>) this;
        }

        public class_2689<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
