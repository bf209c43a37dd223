// Stands in for Fabric Loader's ModContainer: a mod found on the class path.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;
import net.fabricmc.loader.api.metadata.ModOrigin;

public interface ModContainer {
    ModMetadata getMetadata();

    List<Path> getRootPaths();

    Optional<ModContainer> getContainingMod();

    ModOrigin getOrigin();
}
