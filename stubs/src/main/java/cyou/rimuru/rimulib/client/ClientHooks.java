// Stands in for rimulib's ClientHooks: hooks into the client's input. The stand-in has no mouse: it keeps the turn
// limiter a mod installs and applies it when a test turns the view.
package cyou.rimuru.rimulib.client;

public final class ClientHooks {
    private static TurnLimiter limiter;

    private ClientHooks() {
    }

    // A limiter gets a mouse-look turn and gives back the turn to apply, or null to leave it as it is.
    public interface TurnLimiter {
        double[] limit(double deltaX, double deltaY);
    }

    public static void limitTurn(TurnLimiter turnLimiter) {
        limiter = turnLimiter;
    }

    // The turn the client applies for a mouse-look turn.
    public static double[] turn(double deltaX, double deltaY) {
        double[] limited = limiter == null ? null : limiter.limit(deltaX, deltaY);
        return limited == null ? new double[] {deltaX, deltaY} : limited;
    }
}
