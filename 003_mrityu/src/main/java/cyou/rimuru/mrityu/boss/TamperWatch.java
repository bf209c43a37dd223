package cyou.rimuru.mrityu.boss;

import java.util.UUID;

import cyou.rimuru.mrityu.Il1lI.I11Il;
import cyou.rimuru.rimulib.net.RimuNet;
import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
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

    /**
     * A trespass on a boss, by an entity when one is known.
     */
    public static void do__3(II1l boss, String detail, class_1297 by) {
        do_.warn("boss {}: {}{}", boss.do__2(), detail, by == null ? "" : " (" + by.method_5667() + ")");
    }

    /**
     * A trespass found on the server, with what is known of it: the boss, the
     * class behind it, the player.
     */
    public static void do__5(MinecraftServer server, II1l boss, String detail, Class<?> by, class_3222 player) {
        do_.warn("{}{}{}{}", detail, boss == null ? "" : " boss " + boss.do__2(), by == null ? "" : " class " + by.getName(),
                player == null ? "" : " player " + player.getPlainName());
    }

    /**
     * A saved boss record the guard refused at load: not its own, or only unsigned or older.
     */
    public static void do__19(UUID record, boolean forged) {
        do_.warn("boss record {} refused: {}", record, forged ? "not signed by the guard" : "unsigned or older");
    }

    /**
     * A trespass on a saved boss record.
     */
    public static void do__20(String detail, UUID record) {
        do_.warn("boss record {}: {}", record, detail);
    }
}
