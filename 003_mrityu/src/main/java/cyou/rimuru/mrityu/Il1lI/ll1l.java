package cyou.rimuru.mrityu.Il1lI;

/**
 * One of the attack visuals' registrations that 001's Il1l runs; what it registers is in no part, so it registers
 * nothing.
 */
final class ll1l {
    private ll1l() {
    }

    static void do__5(I1l1 registry) {
    }
}
