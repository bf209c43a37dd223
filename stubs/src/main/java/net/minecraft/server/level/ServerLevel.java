// Stands in for the host's ServerLevel (intermediary class_3218): a level run by the server, with its players and chunk cache.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_26;
import net.minecraft.class_3215;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.storage.SavedDataStorage;

public class ServerLevel extends class_1937 {
    private final class_26 dataStorage = new class_26();
    private final class_3215 chunkSource = new class_3215(this);
    // The players in this level, kept as they are added to and removed from its entities.
    public final List<class_3222> field_18261 = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(server, false);
    }

    public class_26 method_17983() {
        return dataStorage;
    }

    public SavedDataStorage getDataStorage() {
        return method_17983();
    }

    // Blocks tick in a chunk while it is loaded.
    public boolean method_39425(long chunkPos) {
        return loadedChunk(ChunkPos.getX(chunkPos), ChunkPos.getZ(chunkPos)) != null;
    }

    public class_3215 method_14178() {
        return chunkSource;
    }

    public ServerChunkCache getChunkSource() {
        return method_14178();
    }

    @Override
    public List<class_3222> method_18456() {
        return field_18261;
    }

    @Override
    public boolean method_8649(Entity entity) {
        if (entity instanceof class_3222 player) {
            field_18261.add(player);
        }
        return super.method_8649(entity);
    }

    @Override
    public void removeEntity(Entity entity) {
        field_18261.remove(entity);
        super.removeEntity(entity);
    }

    // An entity of this level by its UUID, or none.
    public class_1297 method_14190(UUID id) {
        for (Entity entity : entities()) {
            if (entity.method_5667().equals(id)) {
                return (class_1297) entity;
            }
        }
        return null;
    }

    // Where the host tells nearby clients an entity was hurt; the stand-in has no clients.
    public void method_48760(Entity entity, DamageSource source) {
    }
}
