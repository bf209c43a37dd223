package cyou.rimuru.mrityu.boss;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_3218;

/**
 * The boss's loot, written from its calls: MrityuDemo registers it at start, and the boss's
 * defeat hands it the items dropped so far. What it adds or registers no file shows, so it does
 * nothing.
 */
public final class lII1 {
    private lII1() {
    }

    public static void do_() {
    }

    public static void do__2(class_3218 world, II1l boss, List<class_1542> dropped) {
    }
}
