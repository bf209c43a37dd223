package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I11ll;
import net.minecraft.class_1282;
import net.minecraft.class_243;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Damage the boss deals: a damage source of one of the mod's damage types,
 * made with the key it was asked for and the boss that deals it. The boss
 * is not one of the level's entities, so it is the source's place, not its
 * attacker.
 */
public final class IlI1 extends class_1282 {
    private final class_5321<class_8110> key;
    private final II1l boss;

    public IlI1(class_6880<class_8110> type, class_5321<class_8110> key, II1l boss) {
        super(type);
        this.key = key;
        this.boss = boss;
    }

    @Override
    public class_243 method_5510() {
        return boss == null ? super.method_5510() : boss.do__11();
    }

    /**
     * Whether the damage is of the mod's second type, the one the shield marks
     * as a breach.
     */
    public boolean do_() {
        return key == I11ll.if_;
    }
}
