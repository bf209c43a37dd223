// Stands in for the host's Gui (intermediary class_329): where an effect's HUD sprite is found.
package net.minecraft.client.gui;

import net.minecraft.class_2960;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class Gui {
    // The sprite of an effect is named after the effect's own id, as the host names it.
    public static class_2960 method_71644(Holder<?> effect) {
        String path = effect instanceof Holder.Reference<?> reference ? reference.key().location().getPath() : "missing";
        return Identifier.method_60655("minecraft", "mob_effect/" + path);
    }
}
