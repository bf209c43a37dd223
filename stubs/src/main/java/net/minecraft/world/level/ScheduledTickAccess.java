// Stands in for the host's ScheduledTickAccess (intermediary class_10225), named here as a parameter type.
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}
