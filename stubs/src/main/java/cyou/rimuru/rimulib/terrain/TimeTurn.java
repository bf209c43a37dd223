// Stands in for rimulib's TimeTurn: the client's side of a time turn (the world held still around the player).
// The stand-in has no world to hold: it counts the turns asked for, for a test to read.
package cyou.rimuru.rimulib.terrain;

public final class TimeTurn {
    private static int clientTurns;

    private TimeTurn() {
    }

    public static void turnClient() {
        clientTurns++;
    }

    public static int clientTurns() {
        return clientTurns;
    }
}
