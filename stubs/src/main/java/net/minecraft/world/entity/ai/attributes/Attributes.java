// Stands in for the host's Attributes (intermediary class_5134): the attributes entities carry.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.class_1320;
import net.minecraft.class_6880;
import net.minecraft.core.Holder;

public class Attributes {
    public static final class_6880<Attribute> field_23716 = Holder.direct(new class_1320(20.0));
    public static final Holder<Attribute> MAX_HEALTH = field_23716;
}
