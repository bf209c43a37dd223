// Stands in for the host's class_2960 (Identifier).
package net.minecraft;

import net.minecraft.resources.Identifier;

public class class_2960 extends Identifier {
    public class_2960(String namespace, String path) {
        super(namespace, path);
    }
}
