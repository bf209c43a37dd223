// Stands in for the host's class_3726 (CollisionContext); static members of an interface are not inherited, so they stand here.
package net.minecraft;

import net.minecraft.world.phys.shapes.CollisionContext;

public interface class_3726 extends CollisionContext {
    static class_3726 method_16194() {
        return CollisionContext.Empty.INSTANCE;
    }
}
