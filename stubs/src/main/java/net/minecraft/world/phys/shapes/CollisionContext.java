// Stands in for the host's CollisionContext (intermediary class_3726), named here as a parameter type.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
