// Stands in for the host's LivingEntity (intermediary class_1309): health, attributes, damage.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1283;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends net.minecraft.class_1297 {
    private final Map<Holder<? extends Attribute>, class_1324> attributes = new HashMap<>();
    private final Map<Holder<?>, MobEffectInstance> effects = new HashMap<>();
    private final class_1283 combatTracker = new class_1283();
    private float health;
    private float absorptionAmount;
    // The max-absorption attribute's base; nothing in the stand-in raises it.
    private float maxAbsorption;
    private ItemStack useItem = ItemStack.EMPTY;
    private final Map<class_1268, ItemStack> hands = new EnumMap<>(class_1268.class);
    public int field_6213;
    public int field_6235;
    public int field_6254;
    public boolean field_6272;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier != null) {
            supplier.values().forEach((attribute, base) -> attributes.put(attribute, new class_1324(base)));
        }
        health = getMaxHealth();
    }

    public class_1324 method_5996(Holder<? extends Attribute> attribute) {
        return attributes.get(attribute);
    }

    public class_1324 getAttribute(Holder<? extends Attribute> attribute) {
        return method_5996(attribute);
    }

    public float method_6063() {
        class_1324 max = getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH);
        return max == null ? 20.0F : (float) max.getValue();
    }

    public float getMaxHealth() {
        return method_6063();
    }

    public float method_6067() {
        return absorptionAmount;
    }

    public void method_6073(float amount) {
        absorptionAmount = Math.max(0.0F, Math.min(amount, method_52541()));
    }

    public float method_52541() {
        return maxAbsorption;
    }

    public class_1283 method_6066() {
        return combatTracker;
    }

    // Where the host tilts the hurt player's camera; the stand-in draws nothing.
    public void method_48761(double x, double z) {
    }

    public boolean method_6115() {
        return useItem != ItemStack.EMPTY;
    }

    public class_1799 method_6030() {
        return (class_1799) useItem;
    }

    public void method_6021() {
        useItem = ItemStack.EMPTY;
    }

    // The stack in a hand, or the empty stack.
    public class_1799 method_5998(class_1268 hand) {
        return (class_1799) hands.getOrDefault(hand, class_1799.field_8037);
    }

    // Starts using the stack in that hand; the host then calls its use tick each tick.
    public void method_6019(class_1268 hand) {
        useItem = method_5998(hand);
    }

    public float method_6032() {
        return health;
    }

    public float getHealth() {
        return method_6032();
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public void setHealth(float health) {
        method_6033(health);
    }

    // As with Fabric API, damage goes ahead only if every ALLOW_DAMAGE callback allows it.
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        if (amount <= 0.0F || isDeadOrDying()
                || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage((class_1309) this, source, amount)) {
            return false;
        }
        setHealth(getHealth() - amount);
        field_6235 = 10;
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return method_64397((class_3218) level, (class_1282) source, amount);
    }

    public void method_6078(class_1282 source) {
        field_6272 = true;
    }

    public void die(DamageSource source) {
        method_6078((class_1282) source);
    }

    public boolean method_29504() {
        return getHealth() <= 0.0F;
    }

    public boolean isDeadOrDying() {
        return method_29504();
    }

    public boolean method_6049(class_1293 effect) {
        return true;
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        return method_6049((class_1293) effect);
    }

    public boolean method_33190() {
        return true;
    }

    public void method_6005(double strength, double x, double z) {
    }

    public boolean method_6059(Holder<?> effect) {
        return effects.containsKey(effect);
    }

    public boolean hasEffect(Holder<?> effect) {
        return method_6059(effect);
    }

    // How far an effect has blended in: the stand-in's effects take hold at once.
    public float method_66279(Holder<?> effect, float partialTick) {
        return method_6059(effect) ? 1.0F : 0.0F;
    }

    public boolean method_6092(MobEffectInstance instance) {
        if (!canBeAffected(instance)) {
            return false;
        }
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean addEffect(MobEffectInstance instance) {
        return method_6092(instance);
    }

    public boolean removeEffect(Holder<?> effect) {
        return effects.remove(effect) != null;
    }

    public java.util.Collection<class_1293> method_6026() {
        return effects.values().stream().map(instance -> (class_1293) instance).toList();
    }

    // The stand-in's entities wear no armour.
    public int method_6096() {
        return 0;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public ItemStack getMainHandItem() {
        return method_6047();
    }

    public ItemStack getOffhandItem() {
        return method_6079();
    }
}
