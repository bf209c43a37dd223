// Stands in for the host's class_1676 (Projectile).
package net.minecraft;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class class_1676 extends Projectile {
    public class_1676(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }
}
