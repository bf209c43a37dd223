// Stands in for the host's NbtAccounter (intermediary class_2505): how many bytes a read may take.
package net.minecraft.nbt;

import net.minecraft.class_2505;

public class NbtAccounter {
    public NbtAccounter(long quota) {
    }

    public static class_2505 method_53898() {
        return new class_2505(Long.MAX_VALUE);
    }

    public static NbtAccounter unlimitedHeap() {
        return method_53898();
    }
}
