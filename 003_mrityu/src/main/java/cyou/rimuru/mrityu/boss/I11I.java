package cyou.rimuru.mrityu.boss;

/**
 * A boss class the start-up audit names; no file calls a member of it.
 */
public final class I11I {
    private I11I() {
    }
}
