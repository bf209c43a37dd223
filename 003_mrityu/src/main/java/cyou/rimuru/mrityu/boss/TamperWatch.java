package cyou.rimuru.mrityu.boss;

import cyou.rimuru.mrityu.Il1lI.I11Il;
import cyou.rimuru.rimulib.net.RimuNet;
import net.minecraft.class_3222;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Where every report of a trespass goes. On the server a report is logged;
 * on a client the reporter set in {@link #do__4} passes it on to the server,
 * which logs it with the player who sent it.
 */
public final class TamperWatch {
    public static final Logger do_ = LoggerFactory.getLogger(TamperWatch.class);
    public static volatile IIlIl do__4;

    private TamperWatch() {
    }

    /**
     * Receives the trespasses clients report.
     */
    public static void do_() {
        RimuNet.receive(I11Il.do__2, (payload, context) -> do__10(((I11Il) payload).detail(), context.player()));
    }

    public static void trespass(String detail) {
        IIlIl reporter = do__4;
        if (reporter == null || !reporter.trespass(detail)) {
            do_.warn(detail);
        }
    }

    /**
     * A trespass that concerns a player.
     */
    public static void do__10(String detail, class_3222 player) {
        do_.warn("{}: {}", player.getPlainName(), detail);
    }
}
