// Stands in for the host's class_2509 (NbtOps).
package net.minecraft;

import net.minecraft.nbt.NbtOps;

public class class_2509 extends NbtOps {
}
