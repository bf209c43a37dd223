// Stands in for the host's PipeBlock (intermediary class_2429): the connection property of each side.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2350;
import net.minecraft.class_2746;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PipeBlock {
    public static final Map<class_2350, class_2746> field_11329 = byDirection();

    private static Map<class_2350, class_2746> byDirection() {
        Map<class_2350, class_2746> properties = new EnumMap<>(class_2350.class);
        for (class_2350 direction : class_2350.values()) {
            properties.put(direction, BooleanProperty.method_11825(direction.name().toLowerCase(Locale.ROOT)));
        }
        return properties;
    }
}
