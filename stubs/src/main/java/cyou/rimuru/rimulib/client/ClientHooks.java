// Stands in for rimulib's ClientHooks: hooks into the client's input. The stand-in has no mouse, so a turn limiter a
// mod installs is never asked.
package cyou.rimuru.rimulib.client;

public final class ClientHooks {
    private ClientHooks() {
    }

    // A limiter gets a mouse-look turn and gives back the turn to apply, or null to leave it as it is.
    public interface TurnLimiter {
        double[] limit(double deltaX, double deltaY);
    }

    public static void limitTurn(TurnLimiter turnLimiter) {
    }
}
