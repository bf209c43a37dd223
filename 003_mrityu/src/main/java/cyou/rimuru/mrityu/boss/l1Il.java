package cyou.rimuru.mrityu.boss;

import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * A step of the boss's defeat, written from its calls (beside the drops and the XP, after the
 * disc): what it does no file shows, so it does nothing. 001's move effect watches the item it
 * would drop by its id ({@link #do__2}); no part names that item, so the id is the class's own and
 * no item has it.
 */
public final class l1Il {
    public static final class_2960 do__2 = class_2960.method_60655("mrityu", "l1il");

    private l1Il() {
    }

    public static void do_(class_3218 world, II1l boss) {
    }
}
