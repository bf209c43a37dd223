// Stands in for the host's reader of a level's environment values at a place. The stand-in's world has no biomes
// or dimension settings that change them, so each reads as its default.
package net.minecraft.world.attribute;

import net.minecraft.world.phys.Vec3;

public class EnvironmentAttributeSystem {
    public <T> T method_75695(EnvironmentAttribute<T> attribute, Vec3 position) {
        return attribute.defaultValue();
    }

    public <T> T getValue(EnvironmentAttribute<T> attribute, Vec3 position) {
        return method_75695(attribute, position);
    }
}
