// Stands in for the host's class_5892 (ClientboundPlayerCombatKillPacket).
package net.minecraft;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;

public class class_5892 extends ClientboundPlayerCombatKillPacket {
    public class_5892(int playerId, Component message) {
        super(playerId, message);
    }
}
