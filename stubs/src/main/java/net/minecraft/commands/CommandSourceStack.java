// Stands in for the host's CommandSourceStack (intermediary class_2168): who runs a command.
package net.minecraft.commands;

import net.minecraft.class_3222;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;

    public CommandSourceStack(Entity entity) {
        this.entity = entity;
    }

    // The player running the command, or none.
    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }
}
