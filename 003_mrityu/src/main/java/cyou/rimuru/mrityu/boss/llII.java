package cyou.rimuru.mrityu.boss;

/**
 * A boss class whose frames the removal guard (l11I) passes over, as its own, when it looks for
 * the caller behind a removal; no file calls a member of it.
 */
public final class llII {
    private llII() {
    }
}
