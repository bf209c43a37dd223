package cyou.rimuru.mrityu.boss;

/**
 * The boss's move kinds, registered as the hidden skill set of Il1lI.I1111 (was ModSkills). The
 * constants are the ones the callers name, in their naming order; the names past class_ are not
 * known.
 */
public enum lI1I {
    do_, if_, for_, int_, new_, try_, byte_, case_, char_, else_, enum_, goto_, long_, null_, true_, void_, break_, catch_, class_;

    /**
     * The kind's label and its length in ticks, which the client's boss bar shows: the checkout holds neither, so the
     * label is the constant's own name and every kind lasts one second (20 ticks).
     */
    public final String if__2 = name();
    public final int if__3 = 20;

    /**
     * Whether the kind is one the boss bar shows no label for: the checkout does not say which kinds those are, so
     * it shows one for each.
     */
    public boolean if_() {
        return false;
    }

    /**
     * The move kind at an index; none for an index outside them (a boss that has made no move yet is at -1).
     */
    public static lI1I do__2(int index) {
        return index < 0 || index >= values().length ? null : values()[index];
    }

    /**
     * The boss's timings: the grid stage's telegraph ticks (002 IIl1l) and the sun cutscene's accent, a light level
     * at each of its keyframe ticks (001 BossSunCutscene). No file holds their values: there are no telegraph ticks,
     * and the accent has one keyframe, at tick 0, of level 0, the plainest that lets the cutscene run.
     */
    public static final class IIII {
        public static final int[] do__3 = {};
        public static final int[] if__3 = {0};
        public static final float[] do__4 = {0.0F};

        private IIII() {
        }

        /** The accent at a tick: its keyframes' levels, joined by straight lines and held past both ends. */
        public static float do_(float tick) {
            if (tick <= if__3[0]) {
                return do__4[0];
            }
            for (int i = 1; i < if__3.length; i++) {
                if (tick <= if__3[i]) {
                    float along = (tick - if__3[i - 1]) / (if__3[i] - if__3[i - 1]);
                    return do__4[i - 1] + (do__4[i] - do__4[i - 1]) * along;
                }
            }
            return do__4[do__4.length - 1];
        }
    }
}
