// Stands in for the host's TagKey (intermediary class_6862): a named tag of one registry's values.
package net.minecraft.tags;

import java.util.Objects;

import net.minecraft.class_6862;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class TagKey<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final Identifier location;

    protected TagKey(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> class_6862<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new class_6862<>(registry, location);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagKey<?> tag && tag.registry.equals(registry) && tag.location.equals(location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, location);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.location() + " / " + location + "]";
    }
}
