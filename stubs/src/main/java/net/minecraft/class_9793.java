// Stands in for the host's class_9793 (JukeboxSong).
package net.minecraft;

import net.minecraft.world.item.JukeboxSong;

public class class_9793 extends JukeboxSong {
}
