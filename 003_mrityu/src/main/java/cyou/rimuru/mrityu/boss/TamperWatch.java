package cyou.rimuru.mrityu.boss;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Where every report of a trespass goes.
 */
public final class TamperWatch {
    public static final Logger do_ = LoggerFactory.getLogger(TamperWatch.class);

    private TamperWatch() {
    }

    public static void trespass(String detail) {
        do_.warn(detail);
    }
}
