package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_310;

/**
 * One showing of an attack's visuals on the client: the level tick it started at and its seed, written from the
 * caller in the build, the uniform batch (Il11), which stamps each batch with the showing's age in ticks
 * ({@link #do__10}) and one of its seeded numbers ({@link #if__5}). 003's attack visuals (lI1l) and sound manager
 * (II1l) use many more of its members (the attack, its targets, its sounds); those classes are not in the build,
 * and neither is the code that starts a showing, so nothing makes one yet.
 * Guess: a seeded number is a fixed function of the seed and its index, from 0 to 1, the same on every client.
 */
public final class IlIl {
    private final long startTick;
    private final long seed;

    public IlIl(long startTick, long seed) {
        this.startTick = startTick;
        this.seed = seed;
    }

    /** Ticks since the showing started, between ticks. */
    public float do__10() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return 0.0F;
        }
        return client.field_1687.method_8510() - startTick + client.method_60646().method_60637(false);
    }

    /** The showing's seeded number {@code index}, from 0 to 1. */
    public float if__5(int index) {
        long mixed = seed * 0x9E3779B97F4A7C15L + index * 0xBF58476D1CE4E5B9L;
        mixed ^= mixed >>> 31;
        mixed *= 0x94D049BB133111EBL;
        mixed ^= mixed >>> 29;
        return (mixed >>> 40) / (float) (1L << 24);
    }
}
