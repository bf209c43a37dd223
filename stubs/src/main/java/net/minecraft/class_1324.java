// Stands in for the host's class_1324 (AttributeInstance).
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class class_1324 extends AttributeInstance {
    public class_1324(double baseValue) {
        super(baseValue);
    }
}
