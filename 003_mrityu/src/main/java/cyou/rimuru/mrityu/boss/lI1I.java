package cyou.rimuru.mrityu.boss;

/**
 * The boss's move kinds, registered as the hidden skill set of Il1lI.I1111 (was ModSkills). The
 * constants are the ones the callers name, in their naming order; the names past class_ are not
 * known.
 */
public enum lI1I {
    do_, if_, for_, int_, new_, try_, byte_, case_, char_, else_, enum_, goto_, long_, null_, true_, void_, break_, catch_, class_;

    /**
     * The move kind at an index; none for an index outside them (a boss that has made no move yet is at -1).
     */
    public static lI1I do__2(int index) {
        return index < 0 || index >= values().length ? null : values()[index];
    }
}
