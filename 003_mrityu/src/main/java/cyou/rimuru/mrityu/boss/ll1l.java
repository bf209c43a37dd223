package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1282;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * What follows a boss's hit on a shielded player, written from its calls: MrityuDemo registers
 * it at start, and the shield hands it each boss hit with what it showed and whether it was
 * lethal. The shield already sends the player its shield and plays the hurt; what more this
 * does no file shows, so it does nothing.
 */
public final class ll1l {
    private ll1l() {
    }

    public static void do_() {
    }

    public static void do__2(class_3218 world, class_3222 player, class_1282 source, float shown, boolean lethal) {
    }
}
