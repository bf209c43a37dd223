package cyou.rimuru.mrityu.client.boss;

import net.minecraft.class_156;

/**
 * A still moment the spell effect holds the client in, written from its callers: the spell effect (Il1lI.IIIII)
 * starts one for a number of ticks ({@link #do_}) and ends it ({@link #do__2}); the HUD glow and the lag effect pause
 * while it holds ({@link #do__3}). The same effect then freezes the screen for a number of ticks ({@link #if_}), which
 * the frame shows while it holds ({@link #if__3}); ending the moment ends the freeze too.
 */
public final class IlI1 {
    private static long until;
    private static long frozenUntil;

    private IlI1() {
    }

    public static void do_(int ticks) {
        until = class_156.method_658() + ticks * 50L;
    }

    public static void do__2() {
        until = 0L;
        frozenUntil = 0L;
    }

    public static void if_(int ticks) {
        frozenUntil = class_156.method_658() + ticks * 50L;
    }

    public static boolean if__3() {
        return class_156.method_658() < frozenUntil;
    }

    public static boolean do__3() {
        return class_156.method_658() < until;
    }
}
