// Stands in for the host's class_5321 (ResourceKey).
package net.minecraft;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class class_5321<T> extends ResourceKey<T> {
    public class_5321(Identifier registry, Identifier location) {
        super(registry, location);
    }
}
