// Stands in for the host's ThreadedLevelLightEngine (intermediary class_3227): a server level's light engine.
package net.minecraft.server.level;

import net.minecraft.class_3568;

public class ThreadedLevelLightEngine extends class_3568 {
}
