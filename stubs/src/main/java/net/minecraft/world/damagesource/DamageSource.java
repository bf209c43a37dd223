// Stands in for the host's DamageSource (intermediary class_1282): what dealt damage, and through whom.
package net.minecraft.world.damagesource;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<? extends DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<? extends DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<? extends DamageType> type) {
        this(type, null, null);
    }

    public Holder<? extends DamageType> type() {
        return type;
    }

    public class_1297 method_5526() {
        return (class_1297) directEntity;
    }

    public class_1297 method_5529() {
        return (class_1297) causingEntity;
    }

    // Where the damage came from: the direct entity's position, or none.
    public class_243 method_5510() {
        return directEntity == null ? null : (class_243) directEntity.position();
    }

    public float method_5528() {
        return type.value().exhaustion();
    }

    // A type held directly, not through its registry, has no key and no tags.
    public boolean method_49708(ResourceKey<? extends DamageType> key) {
        return type instanceof Holder.Reference<?> reference && reference.key().equals(key);
    }

    public boolean method_48789(TagKey<? extends DamageType> tag) {
        return type instanceof Holder.Reference<?> reference && reference.is(tag);
    }
}
