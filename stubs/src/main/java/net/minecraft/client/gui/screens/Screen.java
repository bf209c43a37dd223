// Stands in for the host's Screen (intermediary class_437): an open menu.
package net.minecraft.client.gui.screens;

public class Screen {
}
