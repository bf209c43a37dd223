// Stands in for the host's Entity (intermediary class_1297): id, UUID, position, motion, level, flags and removal.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.impl.attachment.AttachmentTargetImpl;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2709;
import net.minecraft.class_2945;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Entity implements AttachmentTargetImpl {
    private static int lastId;
    private final EntityType<?> type;
    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    private final class_2945 entityData = new class_2945();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private class_243 deltaMovement = new class_243(0.0, 0.0, 0.0);
    private boolean onGround;
    private boolean noGravity;
    private class_1297.class_5529 removalReason;
    public boolean field_5960;
    public double field_6017;
    public boolean field_6037;
    public int field_6008;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> method_5864() {
        return (class_1299<?>) type;
    }

    public int method_5628() {
        return id;
    }

    public int getId() {
        return method_5628();
    }

    public UUID method_5667() {
        return uuid;
    }

    public UUID getUUID() {
        return method_5667();
    }

    public class_1937 method_73183() {
        return (class_1937) level;
    }

    public class_1937 method_37908() {
        return method_73183();
    }

    public Level level() {
        return method_73183();
    }

    public double method_23317() {
        return x;
    }

    public double getX() {
        return method_23317();
    }

    public double method_23318() {
        return y;
    }

    public double getY() {
        return method_23318();
    }

    public double method_23321() {
        return z;
    }

    public double getZ() {
        return method_23321();
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // A move within the level; the stand-in has no clients to tell.
    public void method_5859(double x, double y, double z) {
        setPos(x, y, z);
    }

    // A move to a place, in another level if it is one; a rotation flag makes that angle relative.
    public boolean method_48105(ServerLevel level, double x, double y, double z, Set<class_2709> relatives, float yRot, float xRot,
            boolean setCamera) {
        if (level != this.level) {
            this.level.removeEntity(this);
            this.level = level;
            level.method_8649(this);
        }
        setPos(x, y, z);
        this.yRot = relatives.contains(class_2709.field_12401) ? this.yRot + yRot : yRot;
        return true;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int getBlockX() {
        return method_31477();
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public int getBlockZ() {
        return method_31479();
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_243 method_19538() {
        return method_73189();
    }

    // The stand-in keeps no position of the last tick, so the position between ticks is the current one.
    public class_243 getPosition(float partialTick) {
        return method_30950(partialTick);
    }

    public class_243 method_30950(float partialTick) {
        return method_73189();
    }

    public float method_17682() {
        return type.height;
    }

    public Vec3 position() {
        return method_73189();
    }

    public class_243 method_33571() {
        return new class_243(x, y + type.eyeHeight, z);
    }

    // The box the type's size spans, standing on the entity's position.
    public class_238 method_5829() {
        double halfWidth = type.width / 2.0;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
    }

    public float method_36454() {
        return yRot;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(Vec3 pos) {
        return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public double method_5858(Entity other) {
        return method_5649(other.getX(), other.getY(), other.getZ());
    }

    public double distanceToSqr(Entity other) {
        return method_5858(other);
    }

    protected Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    // Where the host plays a sound from the entity; the stand-in plays none.
    public void makeSound(SoundEvent sound) {
    }

    public void method_18800(double x, double y, double z) {
        deltaMovement = new class_243(x, y, z);
    }

    public void method_18799(Vec3 motion) {
        method_18800(motion.field_1352, motion.field_1351, motion.field_1350);
    }

    public void method_38785() {
        field_6017 = 0.0;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_7325() {
        return false;
    }

    // An entity is called by its type's name key.
    public class_2561 method_5477() {
        return class_2561.method_43471(type.method_5882());
    }

    public class_2945 method_5841() {
        return entityData;
    }

    // Where the host tells nearby listeners (sculk and the like) of an event; the stand-in has none.
    public void method_32876(Holder<? extends GameEvent> event) {
    }

    @Override
    public Map<AttachmentType<?>, Object> fabric_getAttachments() {
        return attachments;
    }

    public void method_5803(boolean silent) {
    }

    public boolean method_5740() {
        return noGravity;
    }

    public boolean isNoGravity() {
        return method_5740();
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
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
        public static final class_1297.class_5529 field_26998 = new class_1297.class_5529("KILLED", true);
        public static final class_1297.class_5529 field_26999 = new class_1297.class_5529("DISCARDED", true);
        public static final class_1297.class_5529 CHANGED_DIMENSION = new class_1297.class_5529("CHANGED_DIMENSION", false);
        private final String name;
        private final boolean destroy;

        protected RemovalReason(String name, boolean destroy) {
            this.name = name;
            this.destroy = destroy;
        }

        public String name() {
            return name;
        }

        public boolean method_31486() {
            return destroy;
        }
    }
}
