// Stands in for the host's ClipContext (intermediary class_3959): a ray from one point to another
// and what it may stop at.
package net.minecraft.world.level;

import net.minecraft.class_3959;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class ClipContext {
    public ClipContext(Vec3 from, Vec3 to, class_3959.class_3960 block, class_3959.class_242 fluid, CollisionContext collisionContext) {
    }
}
