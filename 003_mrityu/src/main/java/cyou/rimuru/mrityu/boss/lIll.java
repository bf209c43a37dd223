package cyou.rimuru.mrityu.boss;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_3218;

/**
 * Registered by MrityuDemo at start, and asked by the grid stage (002 IIl1l) for the living
 * entities in a box. What it registers no file shows, so that does nothing.
 */
public final class lIll {
    private lIll() {
    }

    public static void do_() {
    }

    /** The living entities of the level in the box. */
    public static List<class_1309> do__10(class_3218 level, class_238 box) {
        return level.method_18467(class_1309.class, box);
    }
}
