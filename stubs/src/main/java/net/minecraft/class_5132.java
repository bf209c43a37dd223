// Stands in for the host's class_5132 (AttributeSupplier).
package net.minecraft;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class class_5132 extends AttributeSupplier {
    public class_5132(Map<Holder<? extends Attribute>, Double> values) {
        super(values);
    }

    // Stands in for the host's class_5132.class_5133 (AttributeSupplier.Builder).
    public static class class_5133 extends AttributeSupplier.Builder {
    }
}
