package cyou.rimuru.mrityu.Il1lI;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Changes to cells of the ground (IIII), written from BossAttacks' call: an attack's do__13 makes
 * one from its run at a tick, and the run applies it.
 */
public final class IIIl {
    private IIIl() {
    }

    /**
     * The top blocks of cells broken, depth blocks down from each column's surface. That the change
     * breaks the ground, as the attacks' other actions (boss/attack/IIIl) do, is a guess: the call
     * gives only the cells and the number.
     */
    public record IIII(List<cyou.rimuru.mrityu.Il1lI.IIII.IIII_2> cells, int depth) {
        public IIII {
            cells = List.copyOf(cells);
        }

        /** Applies the change in a level. */
        public void do_(class_3218 world) {
            for (cyou.rimuru.mrityu.Il1lI.IIII.IIII_2 cell : cells) {
                for (int x = cell.x(); x < cell.x() + cell.size(); x++) {
                    for (int z = cell.z(); z < cell.z() + cell.size(); z++) {
                        if (!world.method_8393(x >> 4, z >> 4)) {
                            continue;
                        }
                        int top = IIll.do__7(world, x, z);
                        for (int y = top - depth + 1; y <= top; y++) {
                            class_2338 pos = new class_2338(x, y, z);
                            if (!world.method_8320(pos).method_26215()) {
                                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                            }
                        }
                    }
                }
            }
        }
    }
}
