// Stands in for the host's class_174 (CriteriaTriggers).
package net.minecraft;

import net.minecraft.advancements.CriteriaTriggers;

public class class_174 extends CriteriaTriggers {
}
