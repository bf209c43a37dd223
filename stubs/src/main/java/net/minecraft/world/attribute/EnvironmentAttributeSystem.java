// Stands in for the host's reader of a level's environment values at a place. The stand-in's world has no biomes
// or dimension settings that change them, so each reads as its default.
package net.minecraft.world.attribute;

import net.minecraft.class_243;

public class EnvironmentAttributeSystem {
    public <T> T method_75695(EnvironmentAttribute<T> attribute, class_243 position) {
        return attribute.defaultValue();
    }
}
