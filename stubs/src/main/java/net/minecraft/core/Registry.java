// Stands in for the host's Registry (intermediary class_2378): values kept by id, in order, each with its one holder.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_6880;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Registry<T> {
    private static final Logger LOG = LoggerFactory.getLogger("Registry");
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, class_6880.class_6883<T>> holders = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    // Registering an id twice is refused, as the host refuses it.
    public static <V, T extends V> T method_10230(Registry<V> registry, Identifier id, T value) {
        if (registry.holders.putIfAbsent(id, new class_6880.class_6883<>(ResourceKey.create(registry.key, id), value)) != null) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key.location());
        }
        LOG.info("Registered {} in {}", id, registry.key.location());
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return method_10230(registry, id, value);
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(holders.get(id)).map(Holder::value);
    }

    public T getValue(Identifier id) {
        return getOptional(id).orElse(null);
    }

    // A registered value's id; null for one not registered here.
    public Identifier method_10221(T value) {
        return getResourceKey(value).map(ResourceKey::location).orElse(null);
    }

    public Identifier getKey(T value) {
        return method_10221(value);
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return holders.values().stream().filter(holder -> holder.comp_349() == value).findFirst()
                .map(holder -> holder.key());
    }

    public Optional<class_6880.class_6883<T>> method_46746(ResourceKey<T> id) {
        return Optional.ofNullable(holders.get(id.location()));
    }

    public class_6880.class_6883<T> method_46747(ResourceKey<T> id) {
        return method_46746(id).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + id));
    }

    // A registered value's own holder; a value not registered here is held directly.
    public class_6880<T> method_47983(T value) {
        return holders.values().stream().filter(holder -> holder.comp_349() == value).findFirst()
                .<class_6880<T>>map(holder -> holder).orElseGet(() -> Holder.direct(value));
    }

    public Holder<T> wrapAsHolder(T value) {
        return method_47983(value);
    }
}
