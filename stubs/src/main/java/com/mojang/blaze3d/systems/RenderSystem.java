// Stands in for the host's RenderSystem: which thread renders. The stand-in renders on the client's one thread.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static Thread renderThread = Thread.currentThread();

    private RenderSystem() {
    }

    public static boolean isOnRenderThread() {
        return Thread.currentThread() == renderThread;
    }

    public static void assertOnRenderThread() {
        if (!isOnRenderThread()) {
            throw new IllegalStateException("Rendersystem called from wrong thread");
        }
    }
}
