// Stands in for the host's class_304 (KeyMapping).
package net.minecraft;

import net.minecraft.client.KeyMapping;

public class class_304 extends KeyMapping {
    public class_304(String name, class_3675.class_307 type, int keyCode, String category) {
        super(name, type, keyCode, category);
    }
}
