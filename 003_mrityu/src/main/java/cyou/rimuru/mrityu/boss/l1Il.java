package cyou.rimuru.mrityu.boss;

import net.minecraft.class_3218;

/**
 * A step of the boss's defeat, written from its one call (beside the drops and the XP, after
 * the disc): what it does no file shows, so it does nothing.
 */
public final class l1Il {
    private l1Il() {
    }

    public static void do_(class_3218 world, II1l boss) {
    }
}
