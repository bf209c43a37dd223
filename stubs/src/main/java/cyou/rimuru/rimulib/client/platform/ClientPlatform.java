// Stands in for rimulib's ClientPlatform: the client's platform services. Here, the key mappings a mod registers,
// kept in order; a press of a key code clicks each mapping bound to it.
package cyou.rimuru.rimulib.client.platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class ClientPlatform {
    private static final ClientPlatform INSTANCE = new ClientPlatform();
    private final List<class_304> keys = new ArrayList<>();

    private ClientPlatform() {
    }

    public static ClientPlatform get() {
        return INSTANCE;
    }

    public class_304 registerKey(class_304 key) {
        keys.add(key);
        return key;
    }
}
