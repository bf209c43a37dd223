// Stands in for the host's Attribute (intermediary class_1320): a named value with a default.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public Attribute(double defaultValue) {
    }
}
