// Stands in for the host's class_1309 (LivingEntity).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class class_1309 extends LivingEntity {
    public class_1309(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }
}
