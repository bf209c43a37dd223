// Stands in for the host's Projectile (intermediary class_1676): an entity shot or thrown.
package net.minecraft.world.entity.projectile;

import it.unimi.dsi.fastutil.doubles.DoubleDoubleImmutablePair;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends net.minecraft.class_1297 {
    public Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    // The way a hit pushes its target: along the projectile's own flight, flat.
    public DoubleDoubleImmutablePair calculateHorizontalHurtKnockbackDirection(LivingEntity target, DamageSource source) {
        Vec3 motion = getDeltaMovement();
        return DoubleDoubleImmutablePair.of(motion.field_1352, motion.field_1350);
    }
}
