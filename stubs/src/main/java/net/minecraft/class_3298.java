// Stands in for the host's class_3298 (Resource).
package net.minecraft;

import net.minecraft.server.packs.resources.Resource;

public class class_3298 extends Resource {
    public class_3298(java.net.URL url) {
        super(url);
    }
}
