// Stands in for the host's CreativeModeTabs (intermediary class_7706): the keys of the game's own tabs that the code names.
package net.minecraft.world.item;

import net.minecraft.class_1761;
import net.minecraft.class_5321;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_40202 = key("combat");

    private static class_5321<class_1761> key(String name) {
        return ResourceKey.method_29179(Registries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
