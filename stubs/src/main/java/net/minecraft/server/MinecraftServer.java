// Stands in for the host's MinecraftServer: one overworld, a tick counter, and the Fabric server events.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_8110;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
    private final class_5455 registryAccess = new class_5455();
    // The world folder is "world" under the working directory, or the one standin.worldDir names; the seed is 0.
    private final Path worldDir = Path.of(System.getProperty("standin.worldDir", "world")).toAbsolutePath();
    private final WorldGenSettings worldGenSettings = new WorldGenSettings(new WorldOptions(0L));
    private final class_3218 overworld;
    private final PrimaryLevelData worldData = new PrimaryLevelData();
    public final LevelStorageSource.LevelStorageAccess storageSource = new LevelStorageSource.LevelStorageAccess();
    // The levels by dimension: the stand-in runs the overworld only.
    public final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
    public final class_3324 field_4550 = new class_3324(this);
    // The thread that made the server runs it; work from elsewhere waits in the queue for the next tick.
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public int field_4572;
    private boolean stopped;

    public MinecraftServer() {
        // The data-driven damage types: the game's own that the code names.
        class_2378<class_8110> damageTypes = new class_2378<>(Registries.field_42534);
        Registry.register(damageTypes, DamageTypes.field_44869.location(), new class_8110("genericKill"));
        Registry.register(damageTypes, DamageTypes.field_42320.location(), new class_8110("player"));
        Registry.register(damageTypes, DamageTypes.field_42349.location(), new class_8110("magic"));
        registryAccess.add(damageTypes);
        overworld = new class_3218(this);
        field_4589.put(overworld.method_27983(), overworld);
    }

    public Path method_27050(LevelResource resource) {
        return worldDir.resolve(resource.id()).normalize();
    }

    public Path getWorldPath(LevelResource resource) {
        return method_27050(resource);
    }

    public WorldGenSettings getWorldGenSettings() {
        return worldGenSettings;
    }

    public WorldData getWorldData() {
        return worldData;
    }

    // Each level's saved data is saved; the stand-in has no chunks to write.
    public boolean saveEverything(boolean suppressLogs, boolean flush, boolean force) {
        for (ServerLevel level : getAllLevels()) {
            level.getDataStorage().saveAndJoin();
        }
        return true;
    }

    // The stand-in runs no single-player game, so there is no host player.
    public GameProfile getSingleplayerProfile() {
        return null;
    }

    public class_5455 registryAccess() {
        return registryAccess;
    }

    public class_3218 overworld() {
        return overworld;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public Iterable<class_3218> method_3738() {
        return field_4589.values();
    }

    @SuppressWarnings("unchecked")
    public Iterable<ServerLevel> getAllLevels() {
        return (Iterable<ServerLevel>) (Iterable<?>) method_3738();
    }

    public class_3218 method_3847(class_5321<class_1937> dimension) {
        return field_4589.get(dimension);
    }

    public class_3324 method_3760() {
        return field_4550;
    }

    public PlayerList getPlayerList() {
        return method_3760();
    }

    public int method_3780() {
        return field_4572;
    }

    public int getTickCount() {
        return method_3780();
    }

    public boolean method_18854() {
        return Thread.currentThread() == serverThread;
    }

    public boolean isSameThread() {
        return method_18854();
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean method_3750() {
        return stopped;
    }

    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tickServer() {
        field_4572++;
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        tickChildren();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // Where the host ticks its levels; the mod's mixin names this method.
    public void tickChildren() {
        overworld.tick();
    }

    public void stop() {
        stopped = true;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
