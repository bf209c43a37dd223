// Stands in for the host's BlockState (intermediary class_2680): a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.mojang.serialization.Codec;
import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;

public class BlockState {
    // A state travels as its block's id and its properties' values by name, as the host writes
    // states in section data; a value or property the block does not have is left at its default.
    @SuppressWarnings("unchecked")
    public static final Codec<BlockState> CODEC = Codec.of(state -> {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Name", BuiltInRegistries.BLOCK.getResourceKey(state.block).orElseThrow().location().toString());
        Map<String, Object> properties = new LinkedHashMap<>();
        state.values.forEach((property, value) -> properties.put(property.toString(), value.toString()));
        out.put("Properties", properties);
        return out;
    }, tree -> {
        Map<String, Object> in = (Map<String, Object>) tree;
        class_2248 block = BuiltInRegistries.BLOCK.getValue(Identifier.parse((String) in.get("Name")));
        if (block == null) {
            throw new IllegalArgumentException("Unknown block " + in.get("Name"));
        }
        Map<String, Object> properties = (Map<String, Object>) in.getOrDefault("Properties", Map.of());
        class_2680 state = block.method_9564();
        for (Property<?> property : ((BlockState) state).values.keySet()) {
            state = withNamed(state, property, properties.get(property.toString()));
        }
        return state;
    });

    private final class_2248 block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(class_2248 block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    private static <T extends Comparable<T>> class_2680 withNamed(class_2680 state, Property<T> property, Object name) {
        for (T value : property.getPossibleValues()) {
            if (value.toString().equals(name)) {
                return state.method_11657(property, value);
            }
        }
        return state;
    }

    // The stand-in registers one kind of air.
    public boolean method_26215() {
        return block == Blocks.AIR;
    }

    public boolean method_31709() {
        return block instanceof EntityBlock;
    }

    public class_2248 method_26204() {
        return block;
    }

    // The shape an entity collides with there: none for air; the stand-in gives every other block the whole block.
    public class_265 method_26220(BlockGetter level, BlockPos pos) {
        return block == Blocks.AIR ? new class_265(List.of()) : Shapes.block();
    }

    public boolean method_27852(Block other) {
        return block == other;
    }

    public <T extends Comparable<T>> T method_11654(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " of " + block);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " of " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    // The property's next possible value, back to the first after the last.
    public <T extends Comparable<T>> class_2680 method_28493(Property<T> property) {
        List<T> possible = property.getPossibleValues();
        T next = possible.get((possible.indexOf(method_11654(property)) + 1) % possible.size());
        return method_11657(property, next);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && state.block == block && state.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }
}
