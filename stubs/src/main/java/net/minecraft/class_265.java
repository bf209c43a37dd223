// Stands in for the host's class_265 (VoxelShape).
package net.minecraft;

import java.util.List;

import net.minecraft.world.phys.shapes.VoxelShape;

public class class_265 extends VoxelShape {
    public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        super(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public class_265(List<double[]> boxes) {
        super(boxes);
    }
}
