// Stands in for the host's class_2505 (NbtAccounter).
package net.minecraft;

import net.minecraft.nbt.NbtAccounter;

public class class_2505 extends NbtAccounter {
    public class_2505(long quota) {
        super(quota);
    }
}
