// Stands in for the host's class_746 (LocalPlayer).
package net.minecraft;

import net.minecraft.client.player.LocalPlayer;

public class class_746 extends LocalPlayer {
    public class_746(class_638 level, String name) {
        super(level, name);
    }
}
