// Stands in for the host's class_3215 (ServerChunkCache).
package net.minecraft;

import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;

public class class_3215 extends ServerChunkCache {
    public class_3215(ServerLevel level) {
        super(level);
    }
}
