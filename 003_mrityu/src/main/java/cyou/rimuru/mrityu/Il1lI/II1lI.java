package cyou.rimuru.mrityu.Il1lI;

import java.util.ArrayList;
import java.util.List;

import cyou.rimuru.mrityu.boss.II1l;
import cyou.rimuru.mrityu.boss.Illl;
import cyou.rimuru.mrityu.client.boss.BossTracker;
import net.minecraft.class_310;
import net.minecraft.client.Minecraft;

/**
 * The bosses the client knows, as the boss tracker keeps them from the server's syncs. Written from its callers
 * (the boss bar, the damage numbers, the boss flashes and screen effect, the shader pre-warm): all the mod's bosses
 * in the client's level, a boss by its network id, and the mod's boss by its network id. No level, no bosses.
 */
public final class II1lI {
    private II1lI() {
    }

    public static List<II1l> do_(Minecraft client) {
        List<II1l> bosses = new ArrayList<>();
        if (client.field_1687 == null) {
            return bosses;
        }
        for (Illl boss : BossTracker.getBosses()) {
            if (boss instanceof II1l mine) {
                bosses.add(mine);
            }
        }
        return bosses;
    }

    public static Illl do__2(class_310 client, int id) {
        return client.field_1687 == null ? null : BossTracker.getBoss(id);
    }

    public static II1l do__3(class_310 client, int id) {
        return do__2(client, id) instanceof II1l mine ? mine : null;
    }
}
