// Stands in for the host's Items (intermediary class_1802): registers an item under its key.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class Items {
    public static class_1792 method_51348(ResourceKey<class_1792> key, Function<class_1792.class_1793, class_1792> factory,
            class_1792.class_1793 properties) {
        return Registry.register(BuiltInRegistries.ITEM, key.location(), factory.apply(properties));
    }
}
