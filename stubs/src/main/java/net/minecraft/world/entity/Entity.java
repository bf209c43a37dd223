// Stands in for the host's Entity (intermediary class_1297): position, level, flags and removal.
package net.minecraft.world.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private boolean silent;
    private boolean noGravity;
    private class_1297.class_5529 removalReason;
    public boolean field_5960;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> method_5864() {
        return (class_1299<?>) type;
    }

    public EntityType<?> getType() {
        return method_5864();
    }

    public class_1937 method_73183() {
        return (class_1937) level;
    }

    public Level level() {
        return method_73183();
    }

    public void method_5803(boolean silent) {
        this.silent = silent;
    }

    public void setSilent(boolean silent) {
        method_5803(silent);
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        method_5875(noGravity);
    }

    public void method_5773() {
    }

    public void tick() {
        method_5773();
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public boolean isRemoved() {
        return method_31481();
    }

    public void method_5650(class_1297.class_5529 reason) {
        removalReason = reason;
        level.removeEntity(this);
    }

    public void remove(RemovalReason reason) {
        method_5650((class_1297.class_5529) reason);
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public boolean isAlive() {
        return method_5805();
    }

    public boolean method_5810() {
        return true;
    }

    public void method_5697(class_1297 other) {
    }

    public void method_5762(double x, double y, double z) {
    }

    public boolean method_31746() {
        return true;
    }

    // The reasons an entity leaves its level; destroying ones end it for good.
    public static class RemovalReason {
        public static final class_1297.class_5529 field_26998 = new class_1297.class_5529(true);
        public static final class_1297.class_5529 field_26999 = new class_1297.class_5529(true);
        public static final class_1297.class_5529 UNLOADED_TO_CHUNK = new class_1297.class_5529(false);
        public static final class_1297.class_5529 CHANGED_DIMENSION = new class_1297.class_5529(false);
        private final boolean destroy;

        protected RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean method_31486() {
            return destroy;
        }

        public boolean shouldDestroy() {
            return method_31486();
        }
    }
}
