package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.Il1lI.I1lIl;
import net.minecraft.class_156;

/**
 * The player's shield as the server shows it (I1lIl), written from its callers: the HUD draws the health bar from
 * the shield while the shield is on ({@link #do_}), with its value ({@link #do__2}) and its share of the maximum
 * ({@link #do__3}). Each update that took shield away also puts a popup with the amount above the health bar
 * (IlII's popups), flashing it when a boss dealt the hit. The flags are the server's: 1 the shield is on, 2 a
 * boss's hit.
 */
public final class lII1 {
    private static I1lIl last;

    private lII1() {
    }

    /** Takes an update the server sent. */
    public static void do_(I1lIl update) {
        last = update;
        if (update.gained() > 0) {
            long now = class_156.method_658();
            IlII.if__3.addLast(new IlII.IIII(update.gained(), now, (update.flags() & 2) != 0, true));
            IlII.int_ = now;
        }
    }

    public static boolean do_() {
        return last != null && (last.flags() & 1) != 0;
    }

    public static int do__2() {
        return last == null ? 0 : last.shield();
    }

    public static float do__3() {
        return last == null || last.max() <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, (float) last.shield() / last.max()));
    }

    /** Forgets the shield, as the connection ends. */
    public static void do__4() {
        last = null;
        IlII.if__3.clear();
    }
}
