// Stands in for the host's EntityType (intermediary class_1299): a factory for one kind of entity, its name and size.
package net.minecraft.world.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1937;

public class EntityType<T extends Entity> {
    public static final class_1299<net.minecraft.world.entity.player.Player> PLAYER = new class_1299<>((type, level) -> null,
            "entity.minecraft.player", 0.6F, 1.8F, 1.62F);
    private final class_1299.class_4049<T> factory;
    private final String descriptionId;
    // The size the type gives its entities (the host's builder defaults: 0.6 by 1.8, eyes at 0.85 of the height).
    final float width;
    final float height;
    final float eyeHeight;

    public EntityType(class_1299.class_4049<T> factory) {
        this(factory, "entity.minecraft.unnamed", 0.6F, 1.8F, 1.8F * 0.85F);
    }

    public EntityType(class_1299.class_4049<T> factory, String descriptionId, float width, float height, float eyeHeight) {
        this.factory = factory;
        this.descriptionId = descriptionId;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    @SuppressWarnings("unchecked")
    public T method_5883(class_1937 level) {
        return factory.method_18384((class_1299<T>) this, level);
    }

    public T create(class_1937 level) {
        return method_5883(level);
    }

    public String method_5882() {
        return descriptionId;
    }
}
