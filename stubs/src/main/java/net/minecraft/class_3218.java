// Stands in for the host's class_3218 (ServerLevel).
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class class_3218 extends ServerLevel {
    public class_3218(MinecraftServer server) {
        super(server);
    }
}
