// Stands in for the host's Level (intermediary class_1937): a dimension with its entities and clock.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_5455;
import net.minecraft.class_5321;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;

public class Level {
    // A dimension's key travels as its id.
    public static final Codec<class_5321<class_1937>> field_25178 = Codec.of(key -> key.location().toString(),
            data -> ResourceKey.method_29179(Registries.field_41223, Identifier.parse((String) data)));
    public static final class_5321<class_1937> field_25179 = ResourceKey.method_29179(Registries.field_41223,
            Identifier.fromNamespaceAndPath("minecraft", "overworld"));
    private final MinecraftServer server;
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, class_2680> blocks = new HashMap<>();
    private long gameTime;

    public Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.clientSide = clientSide;
    }

    public boolean method_8608() {
        return clientSide;
    }

    public boolean isClientSide() {
        return method_8608();
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public MinecraftServer getServer() {
        return method_8503();
    }

    // Where no block has been set, there is air.
    public class_2680 method_8320(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.method_9564());
    }

    public class_5455 method_30349() {
        return server.registryAccess();
    }

    public long method_8510() {
        return gameTime;
    }

    public long getGameTime() {
        return method_8510();
    }

    public boolean method_8649(Entity entity) {
        return entities.add(entity);
    }

    public boolean addFreshEntity(Entity entity) {
        return method_8649(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> entities() {
        return entities;
    }

    // One game tick: the clock advances and each entity present at its start ticks once.
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
    }
}
