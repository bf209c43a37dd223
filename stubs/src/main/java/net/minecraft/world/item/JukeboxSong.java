// Stands in for the host's JukeboxSong (intermediary class_9793), named here by its registry key.
package net.minecraft.world.item;

public class JukeboxSong {
}
