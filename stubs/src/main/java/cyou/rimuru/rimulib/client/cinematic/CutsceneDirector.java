// Stands in for rimulib's CutsceneDirector: the client's camera cutscenes. None plays in the stand-in, so the
// field of view is the player's own.
package cyou.rimuru.rimulib.client.cinematic;

public final class CutsceneDirector {
    private CutsceneDirector() {
    }

    public static boolean active() {
        return false;
    }

    public static float fov(float playerFov) {
        return playerFov;
    }
}
