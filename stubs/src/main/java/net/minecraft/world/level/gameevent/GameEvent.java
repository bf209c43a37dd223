// Stands in for the host's GameEvent (intermediary class_5712): a world event that listeners within its radius notice.
package net.minecraft.world.level.gameevent;

import net.minecraft.class_5712;
import net.minecraft.class_6880;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class GameEvent {
    public static final class_6880.class_6883<class_5712> field_28736 = register("entity_damage");


    public GameEvent(int notificationRadius) {
    }

    private static class_6880.class_6883<class_5712> register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        Registry.register(BuiltInRegistries.GAME_EVENT, id, new class_5712(16));
        return BuiltInRegistries.GAME_EVENT.method_46747(ResourceKey.create(Registries.GAME_EVENT, id));
    }
}
