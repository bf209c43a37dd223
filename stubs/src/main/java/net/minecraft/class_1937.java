// Stands in for the host's class_1937 (Level).
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class class_1937 extends Level {
    public class_1937(MinecraftServer server, boolean clientSide) {
        super(server, clientSide);
    }
}
