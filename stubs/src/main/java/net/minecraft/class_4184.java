// Stands in for the host's class_4184 (Camera).
package net.minecraft;

import net.minecraft.client.Camera;

public class class_4184 extends Camera {
}
