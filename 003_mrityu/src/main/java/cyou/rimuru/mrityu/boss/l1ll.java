package cyou.rimuru.mrityu.boss;

/**
 * Stands for 002's boss/l1ll (the shield and damage rules, was BossDamage),
 * which the integrity checks name, until that class comes into the build.
 */
public final class l1ll {
    private l1ll() {
    }
}
