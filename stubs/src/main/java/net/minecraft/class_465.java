// Stands in for the host's class_465 (AbstractContainerScreen).
package net.minecraft;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class class_465<T> extends AbstractContainerScreen<T> {
}
