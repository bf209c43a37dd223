// Stands in for the host's class_3222 (ServerPlayer).
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class class_3222 extends ServerPlayer {
    public class_3222(MinecraftServer server, ServerLevel level, String name) {
        super(server, level, name);
    }
}
