// Stands in for the host's class_1297 (Entity).
package net.minecraft;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class class_1297 extends Entity {
    public class_1297(EntityType<?> type, Level level) {
        super(type, level);
    }

    // Stands in for the host's class_1297.class_5529 (Entity.RemovalReason).
    public static class class_5529 extends Entity.RemovalReason {
        public class_5529(String name, boolean destroy) {
            super(name, destroy);
        }
    }
}
