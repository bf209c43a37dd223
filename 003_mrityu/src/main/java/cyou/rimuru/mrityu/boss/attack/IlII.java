package cyou.rimuru.mrityu.boss.attack;

/**
 * The boss's attacks. For now it holds what the boss's player messages name: the kinds of
 * request a player makes of the boss (the constants up to the last one called, named in the
 * code's keyword order); the attack builder comes with the attacks.
 */
public final class IlII {
    private IlII() {
    }

    public enum Illl {
        do_, if_, for_, int_, new_
    }
}
