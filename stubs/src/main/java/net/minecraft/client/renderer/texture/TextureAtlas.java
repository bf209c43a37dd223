// Stands in for the host's TextureAtlas (intermediary class_1059): the ids of the game's atlases.
package net.minecraft.client.renderer.texture;

import net.minecraft.class_2960;

public class TextureAtlas {
    public static final class_2960 field_5275 = class_2960.method_60655("minecraft", "textures/atlas/blocks.png");
}
