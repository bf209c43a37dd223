// Stands in for the host's class_1299 (EntityType).
package net.minecraft;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class class_1299<T extends Entity> extends EntityType<T> {
    public class_1299(class_4049<T> factory) {
        super(factory);
    }

    public class_1299(class_4049<T> factory, String descriptionId, float width, float height, float eyeHeight) {
        super(factory, descriptionId, width, height, eyeHeight);
    }

    // Stands in for the host's class_1299.class_4049 (EntityType.EntityFactory).
    public interface class_4049<T extends Entity> {
        T method_18384(class_1299<T> type, class_1937 level);
    }

    // Stands in for the host's class_1299.class_1300 (EntityType.Builder).
    public static class class_1300<T extends Entity> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> class_1300<T> method_5903(class_4049<T> factory, class_1311 category) {
            return new class_1300<>(factory);
        }

        // The type's name key is "entity.<namespace>.<path>" of its registry id.
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, "entity." + key.location().getNamespace() + "." + key.location().getPath(),
                    0.6F, 1.8F, 1.8F * 0.85F);
        }
    }
}
