// Stands in for rimulib's CutsceneDirector: the client's camera cutscenes, one at a time. The stand-in moves no
// camera: it keeps which cutscene plays, and the field of view is the player's own.
package cyou.rimuru.rimulib.client.cinematic;

public final class CutsceneDirector {
    private static Cutscene playing;

    private CutsceneDirector() {
    }

    public static void play(Cutscene cutscene) {
        playing = cutscene;
    }

    // Stops the cutscene of that id, if it is the one playing.
    public static void stop(String id) {
        if (playing != null && playing.id().equals(id)) {
            playing = null;
        }
    }

    public static boolean active() {
        return playing != null;
    }

    public static float fov(float playerFov) {
        return playerFov;
    }
}
