// Stands in for the host's PrimaryLevelData: the server's world data, with the server brands it has run under.
package net.minecraft.world.level.storage;

import java.util.LinkedHashSet;
import java.util.Set;

public class PrimaryLevelData implements WorldData {
    public final Set<String> knownServerBrands = new LinkedHashSet<>();
    private boolean wasModded;

    public Set<String> getKnownServerBrands() {
        return knownServerBrands;
    }

    public void setModdedInfo(String brand, boolean modded) {
        knownServerBrands.add(brand);
        wasModded |= modded;
    }
}
