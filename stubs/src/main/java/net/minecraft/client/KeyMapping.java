// Stands in for the host's KeyMapping (intermediary class_304): a named key whose presses are counted until consumed.
package net.minecraft.client;

import net.minecraft.class_3675;

public class KeyMapping {
    private final String name;
    private final class_3675.class_307 type;
    private final int keyCode;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, class_3675.class_307 type, int keyCode, String category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public int keyCode() {
        return keyCode;
    }

    public String getCategory() {
        return category;
    }

    // A press of the key, as the host's keyboard handler counts it.
    public void click() {
        clickCount++;
    }

    public boolean method_1436() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean consumeClick() {
        return method_1436();
    }
}
