// Stands in for the host's DeltaTracker (intermediary class_9779): how far the frame is between two ticks.
package net.minecraft.client;

public class DeltaTracker {
    private final float partialTick;

    public DeltaTracker(float partialTick) {
        this.partialTick = partialTick;
    }

    public float method_60637(boolean runsNormally) {
        return partialTick;
    }
}
