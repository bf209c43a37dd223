// Stands in for Fabric API's WorldRenderContext: what a world render event hands its callbacks.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import org.joml.Matrix4f;

public interface WorldRenderContext {
    Matrix4f projectionMatrix();

    Matrix4f positionMatrix();
}
