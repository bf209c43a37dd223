// Stands in for the host's Mob (intermediary class_1308): AI switch, persistence, despawn.
package net.minecraft.world.entity;

import net.minecraft.class_5132;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Mob extends net.minecraft.class_1309 {
    private boolean persistent;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static class_5132.class_5133 method_26828() {
        return (class_5132.class_5133) new class_5132.class_5133().add(Attributes.MAX_HEALTH, 20.0);
    }

    public void method_5977(boolean noAi) {
    }

    public void method_5971() {
        persistent = true;
    }

    public void method_5982() {
    }

    public boolean method_5974(double distance) {
        return !persistent;
    }
}
