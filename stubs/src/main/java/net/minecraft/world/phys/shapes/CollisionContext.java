// Stands in for the host's CollisionContext (intermediary class_3726): who is asking about a shape.
package net.minecraft.world.phys.shapes;

import net.minecraft.class_3726;

public interface CollisionContext {
    // The context of no entity.
    final class Empty implements class_3726 {
        public static final Empty INSTANCE = new Empty();
    }
}
