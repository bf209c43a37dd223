// Stands in for Fabric Loader's Version: a mod's version as its fabric.mod.json writes it.
package net.fabricmc.loader.api;

public interface Version {
    String getFriendlyString();
}
