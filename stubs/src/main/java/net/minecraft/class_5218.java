// Stands in for the host's class_5218 (LevelResource).
package net.minecraft;

import net.minecraft.world.level.storage.LevelResource;

public class class_5218 extends LevelResource {
    public class_5218(String id) {
        super(id);
    }
}
