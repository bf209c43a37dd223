// Stands in for the host's ServerLevel (intermediary class_3218): a level run by the server.
package net.minecraft.server.level;

import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.server.MinecraftServer;

public class ServerLevel extends class_1937 {
    private final class_26 dataStorage = new class_26();

    public ServerLevel(MinecraftServer server) {
        super(server, false);
    }

    public class_26 method_17983() {
        return dataStorage;
    }
}
