// Stands in for the host's class_329 (Gui).
package net.minecraft;

import net.minecraft.client.gui.Gui;

public class class_329 extends Gui {
}
