// Stands in for the host's ResourceKey (intermediary class_5321): a registry name plus an id.
package net.minecraft.resources;

import java.util.Objects;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final Identifier registry;
    private final Identifier location;

    protected ResourceKey(Identifier registry, Identifier location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> class_5321<T> method_29179(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new class_5321<>(registry.location(), location);
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return method_29179(registry, location);
    }

    public static <T> class_5321<Registry<T>> createRegistryKey(Identifier location) {
        return new class_5321<>(Identifier.method_60655("minecraft", "root"), location);
    }

    public class_2960 method_29177() {
        return (class_2960) location;
    }

    public Identifier location() {
        return method_29177();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceKey<?> key && key.registry.equals(registry) && key.location.equals(location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
