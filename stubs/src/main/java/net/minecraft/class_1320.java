// Stands in for the host's class_1320 (Attribute).
package net.minecraft;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class class_1320 extends Attribute {
    public class_1320(double defaultValue) {
        super(defaultValue);
    }
}
