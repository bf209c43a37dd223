// Stands in for the host's AttributeInstance (intermediary class_1324): one entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }

    public double getBaseValue() {
        return method_6201();
    }

    public void method_6192(double value) {
        baseValue = value;
    }

    public void setBaseValue(double value) {
        method_6192(value);
    }

    public double getValue() {
        return getBaseValue();
    }
}
