// Stands in for the host's Abilities (intermediary class_1656): what a player's game mode lets it do.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean field_7477;
    // Whether the player is flying.
    public boolean field_7479;
}
