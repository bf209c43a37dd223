package cyou.rimuru.mrityu.boss;

import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3959;

/**
 * The boss's line of sight on the server, written from its call: whether the blocks leave a
 * clear line between two points (what the boss does itself on a client).
 */
public final class lIl1 {
    private lIl1() {
    }

    public static boolean do_(class_3218 world, class_243 from, class_243 to) {
        class_239 result = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, class_3726.method_16194()));
        return result.method_17783() == class_239.class_240.field_1333;
    }
}
