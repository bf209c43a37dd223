// Stands in for the host's KeyMapping (intermediary class_304): a named key whose presses are counted until consumed.
package net.minecraft.client;

import net.minecraft.class_3675;

public class KeyMapping {
    private int clickCount;

    public KeyMapping(String name, class_3675.class_307 type, int keyCode, String category) {
    }

    public boolean method_1436() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
