// Stands in for the host's class_1282 (DamageSource).
package net.minecraft;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class class_1282 extends DamageSource {
    public class_1282(Holder<? extends DamageType> type, Entity directEntity, Entity causingEntity) {
        super(type, directEntity, causingEntity);
    }

    public class_1282(Holder<? extends DamageType> type) {
        super(type);
    }
}
