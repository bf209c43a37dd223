// Stands in for the host's class_2499 (ListTag).
package net.minecraft;

import net.minecraft.nbt.ListTag;

public class class_2499 extends ListTag {
    public class_2499() {
        super();
    }
}
