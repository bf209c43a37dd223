// Stands in for the host's class_3227 (ThreadedLevelLightEngine).
package net.minecraft;

import net.minecraft.server.level.ThreadedLevelLightEngine;

public class class_3227 extends ThreadedLevelLightEngine {
}
