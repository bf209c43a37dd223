package cyou.rimuru.mrityu.boss;

import java.util.UUID;

import cyou.rimuru.mrityu.boss.attack.IlII;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

/**
 * What the boss answers to, written from its callers: a player's request (the special and the
 * ready report of the boss's player messages), a hit on the boss, and a player's shield
 * falling under a quarter. Each turns the boss's controller on the one who caused it; a strong
 * hit, a request and a breaking shield count as a player sent to it; a request also starts an
 * attack of its kind (Ill1.do__57).
 */
public final class IIl1 {
    private IIl1() {
    }

    /** A player's request reached the boss: it turns on them and, if it is free, makes an attack of the request's kind. */
    public static void do__10(IlII.Illl kind, II1l boss, class_3222 player) {
        boss.do__39().if__8(player);
        boss.do__39().do__57(kind, player);
    }

    /** The boss was hit (its controller has already noted the attacker); a strong hit turns it on the attacker at once. */
    public static void do__11(II1l boss, class_1297 attacker, class_1282 source, boolean strong) {
        if (strong && attacker instanceof class_3222 player) {
            boss.do__39().if__8(player);
        }
    }

    /** A player's shield fell under a quarter: the boss whose fight they are in turns on them. */
    public static void do__12(class_3222 player) {
        UUID owner = l1ll.do__7(player);
        II1l boss = owner == null ? null : IllI.do__11(owner);
        if (boss != null && !boss.try_()) {
            boss.do__39().if__8(player);
        }
    }
}
