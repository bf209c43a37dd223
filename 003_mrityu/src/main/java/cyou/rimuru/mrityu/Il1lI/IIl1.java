package cyou.rimuru.mrityu.Il1lI;

/**
 * The ground an attack's visuals stand on, written from its callers (the showing IlIl, 001's IlIIl, the attacks'
 * sound manager II1l, which plays the sound of its name). The materials are in no part: every ground is {@link #do_}.
 */
public enum IIl1 {
    do_
}
