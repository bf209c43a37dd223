// Stands in for the host's PlayerHurtEntityTrigger (intermediary class_2115): fired when a player hurts an entity.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class PlayerHurtEntityTrigger {
    // The stand-in keeps no advancements, so no criterion listens.
    public void method_9097(ServerPlayer player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
    }
}
