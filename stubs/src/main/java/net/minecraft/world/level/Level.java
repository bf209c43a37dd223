// Stands in for the host's Level (intermediary class_1937): a dimension with its entities and clock.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.serialization.Codec;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3419;
import net.minecraft.class_5455;
import net.minecraft.class_8109;
import net.minecraft.class_5321;
import net.minecraft.class_3568;
import net.minecraft.class_5819;
import net.minecraft.class_239;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    // A dimension's key travels as its id.
    public static final Codec<class_5321<class_1937>> field_25178 = Codec.of(key -> key.location().toString(),
            data -> ResourceKey.method_29179(Registries.field_41223, Identifier.parse((String) data)));
    public static final class_5321<class_1937> field_25179 = ResourceKey.method_29179(Registries.field_41223,
            Identifier.fromNamespaceAndPath("minecraft", "overworld"));
    @SuppressWarnings("unchecked")
    public static final ResourceKey<Level> OVERWORLD = (ResourceKey<Level>) (ResourceKey<?>) field_25179;
    private final MinecraftServer server;
    private final boolean clientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final class_5819 random = class_5819.method_43047();
    // The stand-in runs one dimension, the overworld, with the overworld's height and its spawn at the origin.
    private final class_5321<class_1937> dimension = field_25179;
    private final int minY = -64;
    private final int height = 384;
    private final class_2338 sharedSpawnPos = new class_2338(0, 64, 0);
    private final class_1928 gameRules = new class_1928();
    // The host's default difficulty for a new server.
    private final class_1267 difficulty = class_1267.field_5805;
    private long gameTime;
    private final class_3568 lightEngine = new class_3568();

    public Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.clientSide = clientSide;
    }

    public class_3568 method_22336() {
        return lightEngine;
    }

    public boolean method_8608() {
        return clientSide;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public MinecraftServer getServer() {
        return method_8503();
    }

    // Blocks are kept in the chunks' sections; where no chunk is loaded, there is air.
    public class_2680 method_8320(BlockPos pos) {
        class_2818 chunk = loadedChunk(pos.method_10263() >> 4, pos.method_10260() >> 4);
        return chunk == null ? Blocks.AIR.method_9564() : chunk.method_8320(pos);
    }

    // Setting a block loads its chunk; outside the level's height nothing is set.
    public boolean method_8652(BlockPos pos, BlockState state, int flags) {
        return method_8500(pos).setBlockState(pos, (class_2680) state);
    }

    public class_2818 method_8500(BlockPos pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    // Where the host keeps points of interest (beds, workstations) up to date when a block's state
    // changes; the stand-in registers none, so there is nothing to keep.
    public void method_66016(BlockPos pos, BlockState oldState, BlockState newState) {
    }

    // Asking for a chunk loads it.
    public class_2818 method_8497(int x, int z) {
        return chunks.computeIfAbsent(chunkKey(x, z), key -> new class_2818(this, new class_1923(new BlockPos(x << 4, 0, z << 4))));
    }

    // The stand-in's own: the chunk at x, z if it is loaded, else null.
    public class_2818 loadedChunk(int x, int z) {
        return chunks.get(chunkKey(x, z));
    }

    // Whether the chunk at x, z is loaded.
    public boolean method_8393(int x, int z) {
        return loadedChunk(x, z) != null;
    }

    private static long chunkKey(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    // The height a column reaches: one above its top non-air block, or the level's floor when it has none.
    public int getHeight(class_2902.class_2903 type, int x, int z) {
        return method_8624(type, x, z);
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        class_2818 chunk = loadedChunk(x >> 4, z >> 4);
        return chunk == null ? getMinY() : chunk.method_12005(type, x & 15, z & 15) + 1;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    // Where the host tells clients of an entity's event (hurt, death); the stand-in has no clients.
    public void method_8421(Entity entity, byte event) {
    }

    // Where the host plays a sound to nearby players; the stand-in makes no sound.
    public void method_43128(Player except, double x, double y, double z, SoundEvent sound, class_3419 source, float volume, float pitch) {
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    @SuppressWarnings("unchecked")
    public ResourceKey<Level> dimension() {
        return (ResourceKey<Level>) (ResourceKey<?>) method_27983();
    }

    public int method_31607() {
        return minY;
    }

    public int getMinY() {
        return method_31607();
    }

    public int method_31600() {
        return minY + height - 1;
    }

    public int getMaxY() {
        return method_31600();
    }

    public class_2338 method_43126() {
        return sharedSpawnPos;
    }

    public LevelData.RespawnData getRespawnData() {
        return new LevelData.RespawnData(method_43126());
    }

    public class_5819 method_8409() {
        return random;
    }

    public List<? extends class_1657> method_18456() {
        return entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
    }

    public class_8109 method_48963() {
        return new class_8109(method_30349());
    }

    public class_5455 method_30349() {
        return server.registryAccess();
    }

    // The stand-in's blocks have no shapes for a ray to meet, so every ray goes through.
    public class_239 method_17742(ClipContext context) {
        return new class_239(class_239.class_240.field_1333);
    }

    public long method_8510() {
        return gameTime;
    }

    public long getGameTime() {
        return method_8510();
    }

    // The level's clock, in ticks.
    public long method_75260() {
        return gameTime;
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

    // The entities but one whose box meets the given box and that pass the test.
    public List<class_1297> method_8333(Entity except, AABB box, Predicate<? super class_1297> test) {
        return method_18467(class_1297.class, box).stream().filter(entity -> entity != except && test.test(entity)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> test) {
        return method_18467(type, box).stream().filter(test).toList();
    }

    // The entities of that class whose box meets the given box.
    public <T extends Entity> List<T> method_18467(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> {
            AABB own = entity.method_5829();
            return own.field_1323 <= box.field_1320 && own.field_1320 >= box.field_1323 && own.field_1322 <= box.field_1325
                    && own.field_1325 >= box.field_1322 && own.field_1321 <= box.field_1324 && own.field_1324 >= box.field_1321;
        }).toList();
    }

    // The stand-in's world is open to the sky everywhere and has no light sources.
    public int method_8314(net.minecraft.class_1944 layer, BlockPos pos) {
        return layer == net.minecraft.class_1944.field_9284 ? 15 : 0;
    }

    public class_1297 method_8469(int id) {
        return (class_1297) entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    public Entity getEntity(int id) {
        return method_8469(id);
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
