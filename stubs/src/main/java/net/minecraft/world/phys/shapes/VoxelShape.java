// Stands in for the host's VoxelShape (intermediary class_265): a set of boxes in block units.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public class VoxelShape {
    private final List<double[]> boxes;

    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this(List.of(new double[] {minX, minY, minZ, maxX, maxY, maxZ}));
    }

    protected VoxelShape(List<double[]> boxes) {
        this.boxes = boxes;
    }

    // Empty when no box has any volume.
    public boolean method_1110() {
        return boxes.stream().allMatch(b -> b[0] >= b[3] || b[1] >= b[4] || b[2] >= b[5]);
    }

    static List<double[]> joined(VoxelShape first, VoxelShape... others) {
        List<double[]> boxes = new ArrayList<>(first.boxes);
        for (VoxelShape other : others) {
            boxes.addAll(other.boxes);
        }
        return boxes;
    }
}
