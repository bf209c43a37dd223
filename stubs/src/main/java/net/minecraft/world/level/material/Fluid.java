// Stands in for the host's Fluid (intermediary class_3611): only named as the kind of a fluid tag here.
package net.minecraft.world.level.material;

public class Fluid {
}
