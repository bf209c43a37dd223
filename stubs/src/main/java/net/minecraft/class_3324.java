// Stands in for the host's class_3324 (PlayerList).
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;

public class class_3324 extends PlayerList {
    public class_3324(MinecraftServer server) {
        super(server);
    }
}
