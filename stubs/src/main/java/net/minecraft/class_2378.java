// Stands in for the host's class_2378 (Registry).
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class class_2378<T> extends Registry<T> {
    public class_2378(ResourceKey<? extends Registry<T>> key) {
        super(key);
    }
}
