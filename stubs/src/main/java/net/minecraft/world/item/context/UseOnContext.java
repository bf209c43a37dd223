// Stands in for the host's UseOnContext (intermediary class_1838): an item used on a block, by whom and with which hand.
package net.minecraft.world.item.context;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class UseOnContext {
    private final class_1937 level;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_2338 pos;

    public UseOnContext(class_1937 level, class_1657 player, class_1268 hand, class_2338 pos) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1268 method_20287() {
        return hand;
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_1937 method_8045() {
        return level;
    }
}
