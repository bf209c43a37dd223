// Stands in for the host's PlayerList: the players in the server's level.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> getPlayers() {
        return server.overworld().entities().stream()
                .filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
