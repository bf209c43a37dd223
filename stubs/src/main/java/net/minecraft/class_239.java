// Stands in for the host's class_239 (HitResult).
package net.minecraft;

import net.minecraft.world.phys.HitResult;

public class class_239 extends HitResult {
    public class_239(class_240 type) {
        super(type);
    }

    // Stands in for the host's class_239.class_240 (HitResult.Type).
    public enum class_240 {
        field_1333
    }
}
