package cyou.rimuru.mrityu.Il1lI;

/**
 * The attack visuals' particle kinds, written from 001's IlIIl, which bursts {@code IIIl.try_}; the kinds before it
 * are named in the naming order. What each looks like is in no part.
 */
public final class I1lI {
    private I1lI() {
    }

    public enum IIIl {
        do_, if_, for_, int_, new_, try_
    }
}
