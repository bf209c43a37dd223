// Stands in for the host's MinecraftServer: one overworld, a tick counter, and the Fabric server events.
package net.minecraft.server;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_5455;
import net.minecraft.class_8110;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.levelgen.WorldGenSettings;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final class_5455 registryAccess = new class_5455();
    // The world folder is "world" under the working directory, or the one standin.worldDir names; the seed is 0.
    private final Path worldDir = Path.of(System.getProperty("standin.worldDir", "world")).toAbsolutePath();
    private final WorldGenSettings worldGenSettings = new WorldGenSettings(new WorldOptions(0L));
    private final class_3218 overworld;
    private int tickCount;
    private boolean running;

    public MinecraftServer() {
        // The data-driven damage types: the game's own that the code names.
        class_2378<class_8110> damageTypes = new class_2378<>(Registries.field_42534);
        Registry.register(damageTypes, DamageTypes.field_44869.location(), new class_8110("genericKill"));
        registryAccess.add(damageTypes);
        overworld = new class_3218(this);
    }

    public Path getWorldPath(LevelResource resource) {
        return worldDir.resolve(resource.id()).normalize();
    }

    public WorldGenSettings getWorldGenSettings() {
        return worldGenSettings;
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

    public PlayerList getPlayerList() {
        return new PlayerList(this);
    }

    public int getTickCount() {
        return tickCount;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tickServer() {
        tickCount++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        tickChildren();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // Where the host ticks its levels; the mod's mixin names this method.
    public void tickChildren() {
        overworld.tick();
    }

    public void stop() {
        running = false;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
