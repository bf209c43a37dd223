// Stands in for the host's class_2507 (NbtIo).
package net.minecraft;

import net.minecraft.nbt.NbtIo;

public class class_2507 extends NbtIo {
}
