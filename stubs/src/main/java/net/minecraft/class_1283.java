// Stands in for the host's class_1283 (CombatTracker).
package net.minecraft;

import net.minecraft.world.damagesource.CombatTracker;

public class class_1283 extends CombatTracker {
}
