// Stands in for the host's DamageType (intermediary class_8110): a kind of damage by message id.
package net.minecraft.world.damagesource;

public class DamageType {
    private final String msgId;

    public DamageType(String msgId) {
        this.msgId = msgId;
    }

    public String msgId() {
        return msgId;
    }
}
