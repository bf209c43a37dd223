// Stands in for the host's Stats (intermediary class_3468): the custom statistics that the code names, by id.
package net.minecraft.stats;

import net.minecraft.class_2960;
import net.minecraft.resources.Identifier;

public class Stats {
    public static final class_2960 field_15388 = Identifier.method_60655("minecraft", "damage_taken");
}
