// Stands in for the host's DimensionType, named here for where a dimension keeps its files.
package net.minecraft.world.level.dimension;

import java.nio.file.Path;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class DimensionType {
    // The overworld keeps its files in the world folder; any other dimension under dimensions/<namespace>/<path>.
    public static Path getStorageFolder(ResourceKey<Level> dimension, Path worldFolder) {
        if (dimension.equals(Level.OVERWORLD)) {
            return worldFolder;
        }
        return worldFolder.resolve("dimensions").resolve(dimension.location().getNamespace()).resolve(dimension.location().getPath());
    }
}
