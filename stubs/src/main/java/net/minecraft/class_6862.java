// Stands in for the host's class_6862 (TagKey).
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class class_6862<T> extends TagKey<T> {
    public class_6862(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        super(registry, location);
    }
}
