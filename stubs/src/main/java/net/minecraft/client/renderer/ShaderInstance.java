// Stands in for the host's ShaderInstance (intermediary class_5944): a loaded shader program.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
