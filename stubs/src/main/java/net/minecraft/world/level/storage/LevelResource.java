// Stands in for the host's LevelResource (intermediary class_5218): a place inside the world folder.
package net.minecraft.world.level.storage;

import net.minecraft.class_5218;

public class LevelResource {
    public static final class_5218 field_24188 = new class_5218(".");
    public static final LevelResource ROOT = field_24188;
    private final String id;

    public LevelResource(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
