// Stands in for the host's class_1308 (Mob).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class class_1308 extends Mob {
    public class_1308(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
