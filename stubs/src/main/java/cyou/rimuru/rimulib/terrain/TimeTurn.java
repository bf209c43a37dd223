// Stands in for rimulib's TimeTurn: the client's side of a time turn (the world held still around the player).
// The stand-in has no world to hold, so a turn asked for changes nothing.
package cyou.rimuru.rimulib.terrain;

public final class TimeTurn {
    private TimeTurn() {
    }

    public static void turnClient() {
    }
}
