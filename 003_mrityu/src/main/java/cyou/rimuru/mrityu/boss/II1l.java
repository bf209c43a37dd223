package cyou.rimuru.mrityu.boss;

/**
 * The boss as the rest of the code sees it. Its members come with the
 * boss entity; the damage types only name it.
 */
public abstract class II1l {
}
