// Stands in for the host's AbstractContainerScreen (intermediary class_465): a menu showing a container.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T> extends net.minecraft.class_437 {
}
