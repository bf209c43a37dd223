// Stands in for Fabric API's WorldRenderContext: what a world render event hands its callbacks.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_4587;
import org.joml.Matrix4f;

public interface WorldRenderContext {
    class_4587 matrices();

    Matrix4f projectionMatrix();

    Matrix4f positionMatrix();
}
