// Stands in for the host's class_4076 (SectionPos).
package net.minecraft;

import net.minecraft.core.SectionPos;

public class class_4076 extends SectionPos {
}
