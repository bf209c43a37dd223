package cyou.rimuru.mrityu.boss.attack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

// The move registry and the runs stop at hidden constants (the registry's slot labels, the boss class); the attack
// the builder makes decides which tier a boss stage uses.
class AttackTest {
    @Test
    void eachListedStageTakesItsTierAndATierKeepsTheTimesBeforeIt() {
        IlII attack = IlII.do__21(IlII.IllI.do_, 7, "sweep").do__4(30).if_(60)
                .for_(2).if_(40).do__7().if__4(3, 4).do__19();
        assertEquals(1, attack.do__6(3).long_);
        IlII last = attack.do__6(4);
        assertEquals(2, last.long_);
        assertEquals(30, last.new_, "the windup of the tier before");
        assertEquals(40, last.do__22());
        assertNull(attack.do__6(2), "not made at a stage it does not list");
    }
}
