// Stands in for the host's PlayerList (intermediary class_3324): the players in the server's levels.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        List<class_3222> players = new ArrayList<>();
        for (class_3218 level : server.method_3738()) {
            players.addAll(level.method_18456());
        }
        return players;
    }

    public List<ServerPlayer> getPlayers() {
        return Collections.unmodifiableList(method_14571());
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : method_14571()) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public void method_43514(Component message, boolean overlay) {
        for (class_3222 player : method_14571()) {
            player.method_7353(message, overlay);
        }
    }

    // The host makes a new player object; the stand-in brings the same one back, alive and at full health.
    public class_3222 method_14556(ServerPlayer player, boolean keepAllPlayerData, Entity.RemovalReason reason) {
        player.field_6272 = false;
        player.setHealth(player.getMaxHealth());
        return (class_3222) player;
    }
}
