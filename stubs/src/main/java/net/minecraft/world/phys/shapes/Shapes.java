// Stands in for the host's Shapes (intermediary class_259): the whole block and the union of shapes.
package net.minecraft.world.phys.shapes;

import net.minecraft.class_265;

public class Shapes {
    public static class_265 block() {
        return new class_265(0, 0, 0, 1, 1, 1);
    }

    public static class_265 method_17786(VoxelShape first, VoxelShape... others) {
        return new class_265(VoxelShape.joined(first, others));
    }
}
