// Stands in for rimulib's ClientPlatform: the client's platform services. Here, the key mappings a mod registers;
// the stand-in has no keyboard, so a mapping is handed back as it came.
package cyou.rimuru.rimulib.client.platform;

import net.minecraft.class_304;

public final class ClientPlatform {
    private static final ClientPlatform INSTANCE = new ClientPlatform();

    private ClientPlatform() {
    }

    public static ClientPlatform get() {
        return INSTANCE;
    }

    public class_304 registerKey(class_304 key) {
        return key;
    }
}
