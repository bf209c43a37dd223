// Stands in for the host's class_2487 (CompoundTag).
package net.minecraft;

import net.minecraft.nbt.CompoundTag;

public class class_2487 extends CompoundTag {
    public class_2487() {
        super();
    }
}
