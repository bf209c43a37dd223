// Stands in for the host's class_7706 (CreativeModeTabs).
package net.minecraft;

import net.minecraft.world.item.CreativeModeTabs;

public class class_7706 extends CreativeModeTabs {
}
