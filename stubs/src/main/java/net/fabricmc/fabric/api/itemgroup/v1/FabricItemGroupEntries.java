// Stands in for Fabric API's FabricItemGroupEntries: the items added to a tab, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

public class FabricItemGroupEntries implements CreativeModeTab.Output {
    private final List<ItemLike> added = new ArrayList<>();

    @Override
    public void method_45421(ItemLike item) {
        added.add(item);
    }
}
