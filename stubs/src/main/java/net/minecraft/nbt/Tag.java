// Stands in for the host's Tag (intermediary class_2520): an NBT value. The stand-in's tags are
// compounds and lists; their leaves (numbers, booleans, strings, byte arrays) are kept as plain Java values.
package net.minecraft.nbt;

public interface Tag {
}
