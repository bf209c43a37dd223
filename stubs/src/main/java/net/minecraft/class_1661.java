// Stands in for the host's class_1661 (Inventory).
package net.minecraft;

import net.minecraft.world.entity.player.Inventory;

public class class_1661 extends Inventory {
}
