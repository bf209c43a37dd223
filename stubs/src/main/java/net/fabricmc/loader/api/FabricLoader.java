// Stands in for Fabric Loader's FabricLoader: the mods are the fabric.mod.json files on the class
// path, each with the folder or jar it lies in; the config dir is "config" under the working
// directory, or the directory the fabric.configDir system property names.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.ModOrigin;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private List<ModContainer> mods;

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
    }

    // The stand-in runs the mod as it ships, never as a development run.
    public boolean isDevelopmentEnvironment() {
        return false;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return getAllMods().stream().filter(mod -> mod.getMetadata().getId().equals(id)).findFirst();
    }

    public synchronized Collection<ModContainer> getAllMods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                    JsonObject json;
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        json = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    String version = json.get("version").getAsString();
                    mods.add(new Mod(new Metadata(json.get("id").getAsString(), () -> version), List.of(root(url))));
                }
            } catch (IOException failed) {
                throw new UncheckedIOException(failed);
            }
        }
        return mods;
    }

    // The folder or jar that holds a mod's fabric.mod.json.
    private static Path root(URL url) {
        try {
            String text = url.toString();
            if (text.startsWith("jar:")) {
                return Path.of(URI.create(text.substring(4, text.indexOf("!/"))));
            }
            return Path.of(url.toURI()).getParent();
        } catch (URISyntaxException bad) {
            throw new IllegalStateException("Cannot place " + url, bad);
        }
    }

    private record Metadata(String getId, Version getVersion) implements ModMetadata {
    }

    private record Mod(ModMetadata getMetadata, List<Path> getRootPaths) implements ModContainer {
        @Override
        public Optional<ModContainer> getContainingMod() {
            return Optional.empty();
        }

        @Override
        public ModOrigin getOrigin() {
            return new ModOrigin() {
                public Kind getKind() {
                    return Kind.PATH;
                }

                public List<Path> getPaths() {
                    return getRootPaths;
                }
            };
        }
    }
}
