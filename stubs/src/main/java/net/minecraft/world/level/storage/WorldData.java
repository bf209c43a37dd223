// Stands in for the host's WorldData: the world-wide data kept in level.dat.
package net.minecraft.world.level.storage;

import java.util.Set;

public interface WorldData {
    Set<String> getKnownServerBrands();

    void setModdedInfo(String brand, boolean modded);
}
