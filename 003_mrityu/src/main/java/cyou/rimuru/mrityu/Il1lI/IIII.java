package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Square cells of the ground, written from BossAttacks' calls: the cells of a size around the
 * cell that holds a place, out to a number of cells each way. A cell is given by its lowest block
 * corner and its size.
 */
public final class IIII {
    private IIII() {
    }

    /** The cells of a size within radius cells each way of the cell holding x, z, row by row. */
    public static List<IIII_2> do__2(double x, double z, int size, int radius) {
        int cellX = Math.floorDiv(class_3532.method_15357(x), size);
        int cellZ = Math.floorDiv(class_3532.method_15357(z), size);
        List<IIII_2> cells = new ArrayList<>();
        for (int dz = -radius; dz <= radius; dz++) {
            for (int dx = -radius; dx <= radius; dx++) {
                cells.add(new IIII_2((cellX + dx) * size, (cellZ + dz) * size, size));
            }
        }
        return cells;
    }

    /** A cell: its lowest block corner and its size. */
    public record IIII_2(int x, int z, int size) {
        /** Whether a place stands over the cell. */
        public boolean do_(class_243 pos) {
            return pos.field_1352 >= x && pos.field_1352 < x + size && pos.field_1350 >= z && pos.field_1350 < z + size;
        }

        /** The cell's middle at a height. */
        public class_243 do__2(double height) {
            return new class_243(x + size / 2.0, height, z + size / 2.0);
        }
    }
}
