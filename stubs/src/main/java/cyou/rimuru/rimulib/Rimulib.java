// Stands in for rimulib's entry point: mods register with it and get a per-mod handle.
package cyou.rimuru.rimulib;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Rimulib {
    private static final Map<String, RimuMod> MODS = new LinkedHashMap<>();

    private Rimulib() {
    }

    public static synchronized RimuMod register(String name, Class<?> main) {
        return MODS.computeIfAbsent(name, key -> new RimuMod(key, main));
    }
}
