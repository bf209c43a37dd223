// Stands in for the host's CriteriaTriggers (intermediary class_174): the advancement triggers that the code fires.
package net.minecraft.advancements;

import net.minecraft.class_2044;
import net.minecraft.class_2115;

public class CriteriaTriggers {
    public static final class_2044 field_1209 = new class_2044();
    public static final class_2115 field_1199 = new class_2115();
}
