// Stands in for the host's Font (intermediary class_327): the game's text renderer; widths are 6 pixels a character.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;
}
