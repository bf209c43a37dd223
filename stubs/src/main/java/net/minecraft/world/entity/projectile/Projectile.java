// Stands in for the host's Projectile (intermediary class_1676): an entity shot or thrown.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Projectile extends net.minecraft.class_1297 {
    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }
}
