// Stands in for the host's ServerPlayer (intermediary class_3222): a player the server runs.
package net.minecraft.server.level;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer extends class_1657 {
    public class_3244 field_13987 = new class_3244((class_3222) this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
    }

    public class_3218 method_51469() {
        return (class_3218) level();
    }
}
