// Stands in for the host's Font (intermediary class_327): the game's text renderer.
package net.minecraft.client.gui;

public class Font {
}
