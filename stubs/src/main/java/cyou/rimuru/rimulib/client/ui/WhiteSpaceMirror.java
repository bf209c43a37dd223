// Stands in for rimulib's WhiteSpaceMirror: whether the frame behind the HUD was captured to be mirrored. The
// stand-in has no frame to capture.
package cyou.rimuru.rimulib.client.ui;

public final class WhiteSpaceMirror {
    private WhiteSpaceMirror() {
    }

    public static boolean capture() {
        return false;
    }
}
