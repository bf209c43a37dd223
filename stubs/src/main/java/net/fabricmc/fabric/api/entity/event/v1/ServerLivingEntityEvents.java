// Stands in for Fabric API's ServerLivingEntityEvents: whether a living entity may take damage, and what follows once it has.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    // Damage goes ahead only if every callback allows it.
    public static final Event<AllowDamage> ALLOW_DAMAGE = EventFactory.createArrayBacked(AllowDamage.class,
            all -> (entity, source, amount) -> {
                for (AllowDamage c : all) {
                    if (!c.allowDamage(entity, source, amount)) {
                        return false;
                    }
                }
                return true;
            });
    public static final Event<AfterDamage> AFTER_DAMAGE = EventFactory.createArrayBacked(AfterDamage.class,
            all -> (entity, source, baseDamageTaken, damageTaken, blocked) -> {
                for (AfterDamage c : all) c.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked);
            });

    private ServerLivingEntityEvents() {
    }

    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    public interface AfterDamage {
        void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked);
    }
}
