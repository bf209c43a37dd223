// Stands in for the host's class_3468 (Stats).
package net.minecraft;

import net.minecraft.stats.Stats;

public class class_3468 extends Stats {
}
