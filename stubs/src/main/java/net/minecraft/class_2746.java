// Stands in for the host's class_2746 (BooleanProperty).
package net.minecraft;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class class_2746 extends BooleanProperty {
    public class_2746(String name) {
        super(name);
    }
}
