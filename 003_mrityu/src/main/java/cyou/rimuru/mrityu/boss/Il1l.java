package cyou.rimuru.mrityu.boss;

import net.minecraft.class_3222;

/**
 * Whether the boss can hurt a player, written from its callers (the shield, the command
 * screen): one who is alive, and neither a spectator nor in creative.
 */
public final class Il1l {
    private Il1l() {
    }

    public static boolean do_(class_3222 player) {
        return player.method_5805() && !player.method_7325() && !player.method_7337();
    }
}
