// Stands in for Fabric Loader's launcher: reads each fabric.mod.json on the class path, runs its
// main then client entrypoints, then starts a stand-in server and ticks it a few times.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLauncher {
    private static final Logger LOG = LoggerFactory.getLogger("StandInLoader");
    private static final int TICKS = 5;

    private StandInLauncher() {
    }

    public static void main(String[] args) throws Exception {
        List<JsonObject> mods = readMods(StandInLauncher.class.getClassLoader());
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                for (String name : entrypoints(mod, kind)) {
                    LOG.info("Running {} entrypoint {} of {}", kind, name, mod.get("id").getAsString());
                    Object entry = Class.forName(name).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) {
                        ((ModInitializer) entry).onInitialize();
                    } else {
                        ((ClientModInitializer) entry).onInitializeClient();
                    }
                }
            }
        }
        MinecraftServer server = new MinecraftServer();
        server.start();
        for (int i = 0; i < TICKS; i++) {
            server.tickServer();
        }
        LOG.info("Stand-in server ran {} ticks", server.getTickCount());
        server.stop();
    }

    public static List<JsonObject> readMods(ClassLoader loader) throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    // An entrypoint is a class name, or an object whose "value" is one.
    public static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all != null && all.has(kind)) {
            for (JsonElement entry : all.getAsJsonArray(kind)) {
                names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            }
        }
        return names;
    }
}
