package cyou.rimuru.mrityu.boss;

import net.minecraft.class_1282;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

/**
 * Damage the boss deals: a damage source of one of the mod's damage types,
 * kept with the key it was asked for and the boss that deals it.
 */
public final class IlI1 extends class_1282 {
    private final class_5321<class_8110> key;
    private final II1l boss;

    public IlI1(class_6880<class_8110> type, class_5321<class_8110> key, II1l boss) {
        super(type);
        this.key = key;
        this.boss = boss;
    }
}
