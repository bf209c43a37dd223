// Stands in for the host's class_1838 (UseOnContext).
package net.minecraft;

import net.minecraft.world.item.context.UseOnContext;

public class class_1838 extends UseOnContext {
    public class_1838(class_1937 level, class_1657 player, class_1268 hand, class_2338 pos) {
        super(level, player, hand, pos);
    }
}
