// Stands in for the host's class_8103 (DamageTypeTags).
package net.minecraft;

import net.minecraft.tags.DamageTypeTags;

public class class_8103 extends DamageTypeTags {
}
