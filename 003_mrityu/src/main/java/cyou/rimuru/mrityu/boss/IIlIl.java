package cyou.rimuru.mrityu.boss;

/**
 * Takes the trespass reports on a client; true when it has handled one.
 */
public interface IIlIl {
    boolean trespass(String detail);
}
