/*
 * The part's initializer: registers the StandIn entity type with the attributes StandIn.attributes()
 * gives, and hands the registered type out through type().
 */
package standin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class StandInMod implements ModInitializer {
    public static final class_2960 ID = class_2960.method_60655("standin", "stand_in");

    private static class_1299<StandIn> type;

    public static class_1299<StandIn> type() {
        return type;
    }

    @Override
    public void onInitialize() {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, ID);
        type = class_2378.method_10230(class_7923.field_41177, ID,
                class_1299.class_1300.method_5903(StandIn::new, class_1311.field_17715).method_5905(key));
        FabricDefaultAttributeRegistry.register(type, StandIn.attributes());
    }
}
