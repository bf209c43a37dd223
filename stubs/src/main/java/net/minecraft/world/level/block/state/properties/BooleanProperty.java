// Stands in for the host's BooleanProperty (intermediary class_2746): true, then false.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.class_2746;
import net.minecraft.class_2769;

public class BooleanProperty extends class_2769<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }

    @Override
    public List<Boolean> getPossibleValues() {
        return List.of(true, false);
    }
}
