// Stands in for the host's class_3959 (ClipContext).
package net.minecraft;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class class_3959 extends ClipContext {
    public class_3959(Vec3 from, Vec3 to, class_3960 block, class_242 fluid, CollisionContext collisionContext) {
        super(from, to, block, fluid, collisionContext);
    }

    // Stands in for the host's class_3959.class_3960 (ClipContext.Block).
    public enum class_3960 {
        field_17558
    }

    // Stands in for the host's class_3959.class_242 (ClipContext.Fluid).
    public enum class_242 {
        field_1348
    }
}
