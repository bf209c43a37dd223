// Stands in for Fabric API's ItemGroupEvents: one event per creative tab, fired when its entries are built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class ItemGroupEvents {
    private static final Map<ResourceKey<? extends CreativeModeTab>, Event<ModifyEntries>> MODIFY = new HashMap<>();

    private ItemGroupEvents() {
    }

    public static Event<ModifyEntries> modifyEntriesEvent(ResourceKey<? extends CreativeModeTab> tab) {
        return MODIFY.computeIfAbsent(tab, key -> EventFactory.createArrayBacked(ModifyEntries.class,
                all -> entries -> { for (ModifyEntries c : all) c.modifyEntries(entries); }));
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
