package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Nowhere, written from its callers: the level key a boss record holds when the boss is in no
 * level (the record then puts the boss back in the overworld), and the test that a boss is
 * there, which keeps hits off it.
 */
public final class IIII1 {
    public static final class_5321<class_1937> do_ = class_5321.method_29179(class_7924.field_41223,
            class_2960.method_60655("mrityu", "iiii1"));

    private IIII1() {
    }

    /**
     * Registers nothing: no level of that key is made (MrityuDemo calls it at start).
     */
    public static void do_() {
    }

    /** Whether the boss is nowhere: its guard state holds that key. */
    public static boolean if__2(II1l boss) {
        return boss.isInDimension(do_);
    }
}
