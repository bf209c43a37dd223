package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

import cyou.rimuru.rimulib.client.text.HudType;
import net.minecraft.class_156;
import net.minecraft.class_332;

/**
 * HUD pieces that fly off, written from its caller: the hotbar hands over the slots it drops ({@link IIlI}: where
 * each was, its size, and its surface kind and flags) with the point they fly to and a callback run once they have
 * gone ({@link #do_}). {@link #do__2} draws the flights each HUD frame and runs the callbacks of those that ended.
 * Guesses: a flight lasts 400 ms and eases into the point, shrinking and fading, drawn as a plain box; the third
 * value is how many hundred ms apart the pieces leave. A piece's surface kind and flags are kept as given.
 */
public final class II1Il {
    private static final long FLIGHT_MS = 400L;
    private static final List<Flight> flights = new ArrayList<>();

    private II1Il() {
    }

    public static void do_(List<IIlI> pieces, float toX, float toY, int stagger, Runnable done) {
        flights.add(new Flight(List.copyOf(pieces), toX, toY, stagger * 100L, class_156.method_658(), done));
    }

    public static void do__2(class_332 g) {
        long now = class_156.method_658();
        List<Flight> ended = new ArrayList<>();
        for (Flight flight : flights) {
            long length = FLIGHT_MS + flight.stagger * Math.max(0, flight.pieces.size() - 1);
            for (int i = 0; i < flight.pieces.size(); i++) {
                IIlI piece = flight.pieces.get(i);
                float t = Math.max(0.0F, Math.min(1.0F, (now - flight.start - flight.stagger * i) / (float) FLIGHT_MS));
                float ease = 1.0F - (1.0F - t) * (1.0F - t);
                float scale = 1.0F - 0.8F * ease;
                float x = piece.x + (flight.toX - piece.x - piece.w / 2.0F) * ease;
                float y = piece.y + (flight.toY - piece.y - piece.h / 2.0F) * ease;
                int alpha = Math.round((1.0F - t) * 255.0F) << 24;
                HudType.box(g, x, y, piece.w * scale, piece.h * scale, alpha | 0xF0C860);
            }
            if (now - flight.start >= length) {
                ended.add(flight);
            }
        }
        flights.removeAll(ended);
        for (Flight flight : ended) {
            flight.done.run();
        }
    }

    /** One piece: where it was, its size, its surface kind and flags. */
    public record IIlI(float x, float y, float w, float h, int kind, int flags) {
    }

    private record Flight(List<IIlI> pieces, float toX, float toY, long stagger, long start, Runnable done) {
    }
}
