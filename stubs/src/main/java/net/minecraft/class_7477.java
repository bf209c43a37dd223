// Stands in for the host's class_7477 (PoiTypes).
package net.minecraft;

import net.minecraft.world.entity.ai.village.poi.PoiTypes;

public class class_7477 extends PoiTypes {
}
