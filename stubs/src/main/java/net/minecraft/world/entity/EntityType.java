// Stands in for the host's EntityType (intermediary class_1299): a factory for one kind of entity.
package net.minecraft.world.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class EntityType<T extends Entity> {
    public static final class_1299<net.minecraft.world.entity.player.Player> PLAYER = new class_1299<>((type, level) -> null);
    private final class_1299.class_4049<T> factory;

    public EntityType(class_1299.class_4049<T> factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public T method_5883(class_1937 level) {
        return factory.method_18384((class_1299<T>) this, level);
    }

    public T create(class_1937 level) {
        return method_5883(level);
    }
}
