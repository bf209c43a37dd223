package cyou.rimuru.mrityu.boss;

/**
 * A boss class the integrity checks name (the start-up audit and the vault's
 * caller trust); its members come with the boss.
 */
public final class l1ll {
    private l1ll() {
    }
}
