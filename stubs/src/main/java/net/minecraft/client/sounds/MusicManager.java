// Stands in for the host's MusicManager: the game's background music. The stand-in plays none, so there is none to
// stop.
package net.minecraft.client.sounds;

public class MusicManager {
    public void stopPlaying() {
    }
}
