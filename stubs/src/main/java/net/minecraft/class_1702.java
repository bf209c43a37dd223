// Stands in for the host's class_1702 (FoodData): a player's food level.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;

    public int method_7586() {
        return foodLevel;
    }
}
