// Stands in for the host's MapColor (intermediary class_3620): the map colours the code names, one object each.
package net.minecraft.world.level.material;

import net.minecraft.class_3620;

public class MapColor {
    public static final class_3620 field_16022 = new class_3620();
    public static final class_3620 field_15994 = new class_3620();
    public static final class_3620 field_16009 = new class_3620();
    public static final class_3620 field_16005 = new class_3620();
    public static final class_3620 field_16008 = new class_3620();
    public static final class_3620 field_25702 = new class_3620();
    public static final class_3620 field_33532 = new class_3620();
}
