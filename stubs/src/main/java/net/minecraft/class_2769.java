// Stands in for the host's class_2769 (Property).
package net.minecraft;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class class_2769<T extends Comparable<T>> extends Property<T> {
    protected class_2769(String name, Class<T> valueClass) {
        super(name, valueClass);
    }
}
