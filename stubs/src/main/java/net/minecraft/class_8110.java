// Stands in for the host's class_8110 (DamageType).
package net.minecraft;

import net.minecraft.world.damagesource.DamageType;

public class class_8110 extends DamageType {
    public class_8110(String msgId, float exhaustion) {
        super(msgId, exhaustion);
    }

    public class_8110(String msgId) {
        super(msgId);
    }
}
