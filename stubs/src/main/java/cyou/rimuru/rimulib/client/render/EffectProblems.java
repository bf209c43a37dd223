// Stands in for rimulib's EffectProblems: where an effect reports that it failed, so it is told once; the stand-in
// logs it.
package cyou.rimuru.rimulib.client.render;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EffectProblems {
    private static final Logger LOGGER = LoggerFactory.getLogger("EffectProblems");

    private EffectProblems() {
    }

    public static void report(String effect, String stage, String message) {
        LOGGER.warn("{} failed at {}: {}", effect, stage, message);
    }
}
