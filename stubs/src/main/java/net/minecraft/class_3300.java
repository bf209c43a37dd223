// Stands in for the host's class_3300 (ResourceManager).
package net.minecraft;

import net.minecraft.server.packs.resources.ResourceManager;

public class class_3300 extends ResourceManager {
}
