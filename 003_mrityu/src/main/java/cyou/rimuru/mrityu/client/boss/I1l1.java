package cyou.rimuru.mrityu.client.boss;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import cyou.rimuru.mrityu.Il1lI.I1I11;
import net.minecraft.class_310;

/**
 * The timed boss states the server sends (I1I11), the last one per boss, written from its callers: the HUD draws a
 * countdown capsule from a boss's state ({@link #do__3}) and the ring effect (Il1lI.IIlIl)
 * reads the same state. A state is the boss's network id, the state's kind, the tick it had reached, the tick it
 * ends at, the tick it is cut short at (-1 for none), a flag and its data.
 * Guess: the tick reached goes on with the client level's clock from when the state arrived.
 */
public final class I1l1 {
    private static final Int2ObjectOpenHashMap<IIII> states = new Int2ObjectOpenHashMap<>();

    private I1l1() {
    }

    /** Keeps a state the server sent. */
    public static void do_(I1I11 update) {
        states.put(update.first(), new IIII(update, levelTime()));
    }

    public static IIII do__3(int bossId) {
        return states.get(bossId);
    }

    /** Forgets every state, as the connection ends. */
    public static void do__2() {
        states.clear();
    }

    private static long levelTime() {
        class_310 client = class_310.method_1551();
        return client.field_1687 == null ? 0L : client.field_1687.method_8510();
    }

    /** One boss's timed state. */
    public static final class IIII {
        /** The state's kind. */
        public final int if_;
        /** The tick the state is cut short at, or -1. */
        public final int int_;
        /** The state's data. */
        public final int[] if__2;
        private final int tick;
        private final int end;
        private final boolean flag;
        private final long arrived;

        IIII(I1I11 update, long arrived) {
            this.if_ = update.second();
            this.int_ = update.fifth();
            this.if__2 = update.values();
            this.tick = update.third();
            this.end = update.fourth();
            this.flag = update.sixth() != 0;
            this.arrived = arrived;
        }

        /** The tick the state has reached, between ticks. */
        public float do_(float partialTick) {
            return tick + (levelTime() - arrived) + partialTick;
        }

        /** Ticks since the state was cut short, between ticks; NaN while it is not (the ring effect, IIlIl, reads it). */
        public float if_(float partialTick) {
            return int_ < 0 ? Float.NaN : do_(partialTick) - int_;
        }

        /** The tick the state ends at. */
        public int if__2() {
            return end;
        }

        public boolean for_() {
            return flag;
        }
    }
}
