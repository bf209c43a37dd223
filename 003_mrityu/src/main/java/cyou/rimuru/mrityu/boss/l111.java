package cyou.rimuru.mrityu.boss;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/**
 * Fights that have ended, written from its callers: the boss tells it when its fight is over,
 * and the fight manager asks whether a level has an ended fight it has not yet seen, to tick
 * once more and tidy up.
 */
public final class l111 {
    private static final Set<class_5321<class_1937>> ended = new HashSet<>();

    private l111() {
    }

    public static void do__19(II1l boss) {
        ended.add(boss.do__8().method_27983());
    }

    public static boolean do__21(class_3218 world) {
        return ended.remove(world.method_27983());
    }
}
