// Stands in for the host's EntityHurtPlayerTrigger (intermediary class_2044): fired when a player is hurt.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

public class EntityHurtPlayerTrigger {
    // The stand-in keeps no advancements, so no criterion listens.
    public void method_22467(ServerPlayer player, DamageSource source, float dealt, float taken, boolean blocked) {
    }
}
