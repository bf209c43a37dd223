// Stands in for the host's class_2561 (Component); static members of an interface are not inherited, so they stand here.
package net.minecraft;

import net.minecraft.network.chat.Component;

public interface class_2561 extends Component {
    // The stand-in has no language files: a translatable text reads as its key.
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
