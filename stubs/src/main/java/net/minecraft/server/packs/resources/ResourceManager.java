// Stands in for the host's ResourceManager (intermediary class_3300): the client's resources, read from the class
// path's assets folder as the host reads them from the mod's jar.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3298;

public class ResourceManager {
    public Optional<class_3298> method_14486(class_2960 id) {
        URL url = ResourceManager.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832());
        return url == null ? Optional.empty() : Optional.of(new class_3298(url));
    }
}
