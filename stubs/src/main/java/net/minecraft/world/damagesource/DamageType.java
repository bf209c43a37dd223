// Stands in for the host's DamageType (intermediary class_8110): a kind of damage by message id, and the food it costs.
package net.minecraft.world.damagesource;

public class DamageType {
    private final String msgId;
    private final float exhaustion;

    public DamageType(String msgId, float exhaustion) {
        this.msgId = msgId;
        this.exhaustion = exhaustion;
    }

    public DamageType(String msgId) {
        this(msgId, 0.0F);
    }

    public String msgId() {
        return msgId;
    }

    public float exhaustion() {
        return exhaustion;
    }
}
