// Stands in for the host's ClientLevel (intermediary class_638): the level the client shows.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.class_1937 {
    private final net.minecraft.world.attribute.EnvironmentAttributeSystem environment = new net.minecraft.world.attribute.EnvironmentAttributeSystem();

    public ClientLevel() {
        super(null, true);
    }

    public net.minecraft.world.attribute.EnvironmentAttributeSystem method_75728() {
        return environment;
    }

    public net.minecraft.world.attribute.EnvironmentAttributeSystem environmentAttributes() {
        return method_75728();
    }
}
