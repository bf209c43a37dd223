// Stands in for the host's EntityBlock (intermediary class_2343): a block that has a block entity.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
