// Stands in for the host's class_2168 (CommandSourceStack).
package net.minecraft;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class class_2168 extends CommandSourceStack {
    public class_2168(Entity entity) {
        super(entity);
    }
}
