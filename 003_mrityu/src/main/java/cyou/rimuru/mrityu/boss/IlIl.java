package cyou.rimuru.mrityu.boss;

import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * The boss's side of the removal guard (l11I), written from its calls: the centre of the boss's
 * body, around which the guard measures how near a foreign removal came, and the boss's answer
 * to one, which no file shows, so it does nothing.
 */
public final class IlIl {
    private IlIl() {
    }

    public static void do__5(II1l boss, class_3218 world, class_243 at) {
    }

    /**
     * The reach of the boss's flash around its body's centre for a strength from 0 to 1, which the client's flashes
     * place their light and size their pass by. Guess: it grows with the strength to half the body's height.
     */
    public static double do__2(double strength) {
        return Math.max(0.0, strength) * II1l.HEIGHT / 2.0;
    }

    /** The centre of the boss's body, from the place it stands. */
    public static class_243 do__3(class_243 feet) {
        return feet.method_1031(0.0, II1l.HEIGHT / 2.0, 0.0);
    }
}
