package cyou.rimuru.mrityu.boss;

import net.minecraft.class_3222;

/**
 * The test a player passes to be picked as the entrance's target before the wait runs out,
 * written from its caller (002 boss/IIII). The boss is placed in front of the target, measured
 * from the target's feet, so the test asks for a player standing on the ground; which further
 * conditions the original asked can't be told from the caller.
 */
public final class I1I1 {
    private I1I1() {
    }

    public static boolean do__2(class_3222 player) {
        return player.method_24828();
    }
}
