// Stands in for the host's Minecraft (intermediary class_310): the client, its thread and its connection.
package net.minecraft.client;

import net.fabricmc.fabric.impl.networking.StandInConnection;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class Minecraft {
    private static class_310 instance;
    private final Thread thread = Thread.currentThread();

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public boolean method_18854() {
        return Thread.currentThread() == thread;
    }

    // While the local client is connected, its connection to the server; otherwise null.
    public class_634 method_1562() {
        return StandInConnection.clientPlayer() == null ? null : new class_634();
    }

    // The stand-in runs the client on the one thread it has, so a task runs at once.
    public void execute(Runnable task) {
        task.run();
    }
}
