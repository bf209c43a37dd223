// Stands in for the host's class_4076 (SectionPos).
package net.minecraft;

import net.minecraft.core.SectionPos;

public class class_4076 extends SectionPos {
    public class_4076(int x, int y, int z) {
        super(x, y, z);
    }
}
