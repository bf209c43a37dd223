package cyou.rimuru.mrityu.Il1lI;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry's collector (II11): the registrations (001's Il1l) name each attack and its handler, and it keeps the
 * handlers by the attack's id ({@link #do_}), looked up by name in the move registry. A name no attack has is dropped.
 */
public final class I1l1 {
    public final Map<Integer, lII1> do_ = new HashMap<>();

    public void do_(String name, lII1 handler) {
        cyou.rimuru.mrityu.boss.attack.IlII attack = cyou.rimuru.mrityu.boss.attack.IlIl.do__3(name);
        if (attack != null) {
            do_.put(attack.int_, handler);
        }
    }
}
