// Stands in for the host's class_3726 (CollisionContext).
package net.minecraft;

import net.minecraft.world.phys.shapes.CollisionContext;

public interface class_3726 extends CollisionContext {
}
