// Stands in for the host's class_4970 (BlockBehaviour).
package net.minecraft;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class class_4970 extends BlockBehaviour {
    public static class class_2251 extends BlockBehaviour.Properties {
    }
}
