// Stands in for rimulib's per-mod handle.
package cyou.rimuru.rimulib;

import org.slf4j.LoggerFactory;

public final class RimuMod {
    RimuMod(String name, Class<?> main) {
    }

    public ModLog log(String logger) {
        return new ModLog(LoggerFactory.getLogger(logger));
    }
}
