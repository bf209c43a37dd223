// Stands in for the host's EnvironmentAttributes (intermediary class_12206): the environment values the code reads.
package net.minecraft.world.attribute;

public class EnvironmentAttributes {
    // How much of the sky's light reaches a place, from 0 to 1.
    public static final EnvironmentAttribute<Float> field_64346 = new EnvironmentAttribute<>(1.0F);
    // The sun's angle in the sky, in degrees: noon's, as the stand-in's world has no day.
    public static final EnvironmentAttribute<Float> SUN_ANGLE = new EnvironmentAttribute<>(0.0F);
}
