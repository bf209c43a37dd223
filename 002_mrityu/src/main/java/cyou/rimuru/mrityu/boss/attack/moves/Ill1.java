package cyou.rimuru.mrityu.boss.attack.moves;

import cyou.rimuru.mrityu.boss.attack.IlIl;

/**
 * A move the registry (boss/attack/IIl1) names, written from that one call. Its attacks are in
 * none of the parts (every move of the parts is registered under another name), so it registers
 * nothing.
 */
public final class Ill1 {
    private Ill1() {
    }

    public static void do_(IlIl registry) {
    }
}
