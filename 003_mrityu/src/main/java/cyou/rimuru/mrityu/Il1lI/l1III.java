package cyou.rimuru.mrityu.Il1lI;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * The ritual key, a compass bound to no lodestone. Used on the charge point, it is held in use
 * while the fight manager (lIlI1) lets charging start there, and each tick of that use charges
 * the ritual: the fight manager's checkInteract and tryCharge, which no other class calls.
 */
public final class l1III extends class_1792 {
    private static final int USE_TICKS = 72000;

    public l1III(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8036() instanceof class_3222 player && lIlI1.checkInteract(player, context.method_8037())) {
            player.method_6019(context.method_20287());
            return class_1269.field_21466;
        }
        return class_1269.field_5811;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return USE_TICKS;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (user instanceof class_3222 player) {
            lIlI1.tryCharge(player, stack, remainingUseTicks);
        }
    }
}
