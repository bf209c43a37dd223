package cyou.rimuru.mrityu.boss;

import net.minecraft.class_3414;

/**
 * The sound of the boss being hurt, written from its call, which allows none. Which of the
 * mod's sound events (Il1lI.lIIIl, whose ids are hidden constants) is the hurt sound no file
 * shows, so it gives none and the hit plays no sound.
 */
public final class lI1l {
    private lI1l() {
    }

    public static class_3414 do_() {
        return null;
    }
}
