package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_2902;
import net.minecraft.class_3218;

/**
 * Registered by MrityuDemo at start. What it registers no file shows, so it does nothing. The
 * attacks read the ground through it (do__7, do__12, written from their calls): the level of a
 * column's top block.
 */
public final class IIll {
    private IIll() {
    }

    public static void do_() {
    }

    /** The level of the top block of the column at x, z. */
    public static int do__7(class_3218 world, int x, int z) {
        return world.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
    }

    /** The level of the top block at the middle of a ground cell. */
    public static int do__12(class_3218 world, IIII.IIII_2 cell) {
        return do__7(world, cell.x() + cell.size() / 2, cell.z() + cell.size() / 2);
    }
}
