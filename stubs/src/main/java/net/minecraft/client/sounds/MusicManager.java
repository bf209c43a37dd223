// Stands in for the host's MusicManager: the game's background music. The stand-in plays none; it counts the times
// the music was stopped, for a test to read.
package net.minecraft.client.sounds;

public class MusicManager {
    private int stops;

    public void stopPlaying() {
        stops++;
    }

    public int stops() {
        return stops;
    }
}
