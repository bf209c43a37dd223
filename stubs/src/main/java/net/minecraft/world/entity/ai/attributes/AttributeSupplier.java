// Stands in for the host's AttributeSupplier (intermediary class_5132): default attribute values of a type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_5132;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<? extends Attribute>, Double> values;

    public AttributeSupplier(Map<Holder<? extends Attribute>, Double> values) {
        this.values = Map.copyOf(values);
    }

    public Map<Holder<? extends Attribute>, Double> values() {
        return values;
    }

    // Collects base values; later adds of the same attribute replace earlier ones.
    public static class Builder {
        private final Map<Holder<? extends Attribute>, Double> values = new LinkedHashMap<>();

        public class_5132.class_5133 method_26868(Holder<? extends Attribute> attribute, double value) {
            values.put(attribute, value);
            return (class_5132.class_5133) this;
        }

        public Builder add(Holder<? extends Attribute> attribute, double value) {
            return method_26868(attribute, value);
        }

        public class_5132 method_26866() {
            return new class_5132(values);
        }

        public AttributeSupplier build() {
            return method_26866();
        }
    }
}
