// Stands in for the host's class_437 (Screen).
package net.minecraft;

import net.minecraft.client.gui.screens.Screen;

public class class_437 extends Screen {
}
