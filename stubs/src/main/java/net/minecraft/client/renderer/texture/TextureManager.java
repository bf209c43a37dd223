// Stands in for the host's TextureManager (intermediary class_1060): the loaded textures by id. The stand-in has no
// graphics device: every id names a texture with no image.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1044;
import net.minecraft.resources.Identifier;

public class TextureManager {
    private final Map<Identifier, class_1044> textures = new HashMap<>();

    public class_1044 method_4619(Identifier id) {
        return textures.computeIfAbsent(id, unused -> new class_1044());
    }
}
