package cyou.rimuru.mrityu.boss;

/**
 * Stands for 002's boss/II1l (the boss, was MrityuBoss), which the damage
 * types name, until that class comes into the build.
 */
public abstract class II1l {
}
