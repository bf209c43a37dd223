// Stands in for the host's ClientboundPlayerCombatKillPacket (intermediary class_5892): a player's death and its message, for that player.
package net.minecraft.network.protocol.game;

import net.minecraft.class_2596;
import net.minecraft.network.chat.Component;

public class ClientboundPlayerCombatKillPacket implements class_2596<ClientGamePacketListener> {
    public ClientboundPlayerCombatKillPacket(int playerId, Component message) {
    }
}
