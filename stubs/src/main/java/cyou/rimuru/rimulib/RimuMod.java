// Stands in for rimulib's per-mod handle.
package cyou.rimuru.rimulib;

import org.slf4j.LoggerFactory;

public final class RimuMod {
    private final Class<?> main;

    RimuMod(String name, Class<?> main) {
        this.main = main;
    }

    public Class<?> main() {
        return main;
    }

    public ModLog log(String logger) {
        return new ModLog(LoggerFactory.getLogger(logger));
    }
}
