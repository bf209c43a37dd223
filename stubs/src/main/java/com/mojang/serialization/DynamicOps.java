// Stands in for DataFixerUpper's DynamicOps: a format's way to build its values from the plain
// tree (maps, lists, numbers, booleans, strings, byte arrays) that codecs make, and to read them back.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T fromTree(Object tree);

    Object toTree(T value);
}
