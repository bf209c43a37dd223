// Stands in for the host's Minecraft (intermediary class_310): the client, its thread and its connection.
package net.minecraft.client;

import net.fabricmc.fabric.impl.networking.StandInConnection;
import net.minecraft.class_1041;
import net.minecraft.class_1060;
import net.minecraft.class_1144;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static class_310 instance;
    private final Thread thread = Thread.currentThread();
    // The level and player the client shows, and the open menu: null until a test or the launcher sets them.
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public final class_761 field_1769 = new class_761();
    private final class_1060 textureManager = new class_1060();
    private final class_1041 window = new class_1041(1280, 720, 2);
    private final class_276 mainRenderTarget = new class_276(1280, 720);
    private boolean paused;

    public class_1060 method_1531() {
        return textureManager;
    }

    public static class_310 getInstance() {
        return method_1551();
    }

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

    private final class_1144 soundManager = new class_1144();

    public class_1144 method_1483() {
        return soundManager;
    }

    public SoundManager getSoundManager() {
        return method_1483();
    }

    private final net.minecraft.client.sounds.MusicManager musicManager = new net.minecraft.client.sounds.MusicManager();

    public net.minecraft.client.sounds.MusicManager getMusicManager() {
        return musicManager;
    }

    public boolean method_1493() {
        return paused;
    }

    public class_276 method_1522() {
        return mainRenderTarget;
    }

    public class_1041 method_22683() {
        return window;
    }

    // How far the frame is between two ticks: the stand-in draws no frames, so always 0.
    private final net.minecraft.class_9779 deltaTracker = new net.minecraft.class_9779(0.0F);

    public net.minecraft.class_9779 method_60646() {
        return deltaTracker;
    }

    private final net.minecraft.class_3300 resourceManager = new net.minecraft.class_3300();

    public net.minecraft.class_3300 method_1478() {
        return resourceManager;
    }

    // The stand-in runs the client on the one thread it has, so a task runs at once.
    public void execute(Runnable task) {
        task.run();
    }
}
