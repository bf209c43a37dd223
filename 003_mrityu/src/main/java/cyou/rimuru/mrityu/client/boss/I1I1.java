package cyou.rimuru.mrityu.client.boss;

import cyou.rimuru.mrityu.boss.rig.IIll;

import net.minecraft.class_243;

/**
 * Where the parts of a boss's rig sit on this client, as offsets from the boss's feet before its facing turns them,
 * written from its callers: the boss emitters (Il1lI.l11I) place each of the rig's {@link #do_} emitters
 * ({@link #do__6}) and the spell effect (Il1lI.IIIII) asks for a named node ({@link #do__5}), falling back to the
 * rig's back anchor when the node is not known.
 * Guesses: the model that would place them is not in the checkout: the emitters stand in a ring at half the boss's
 * height (12) on its box's half depth (4.5, where the rig's two anchors are, boss.rig.IIII), and no named node is
 * known, so the spell effect takes its fallback.
 */
public final class I1I1 {
    /** How many emitters the rig has. */
    public static final int do_ = 8;
    private static final double HEIGHT = 12.0;
    private static final double RADIUS = 4.5;

    private I1I1() {
    }

    /** A named node of a boss's rig; null when it is not known. */
    public static class_243 do__5(int bossId, IIll.IIII node) {
        return null;
    }

    /** Emitter {@code index} of a boss's rig. */
    public static class_243 do__6(int bossId, int index) {
        double angle = Math.PI * 2.0 * index / do_;
        return new class_243(Math.sin(angle) * RADIUS, HEIGHT, Math.cos(angle) * RADIUS);
    }
}
