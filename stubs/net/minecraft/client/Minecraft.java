// Stand-in for Minecraft's client: its settings; tasks run at once.
package net.minecraft.client;

import java.util.concurrent.Callable;

import net.minecraft.client.settings.GameSettings;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final GameSettings field_71474_y = new GameSettings();

    public static Minecraft func_71410_x() { return INSTANCE; }

    /**
     * Runs the task at once, unlike Minecraft, which queues calls from other threads.
     */
    public void func_152344_a(Runnable task) { task.run(); }

    public <V> V func_152343_a(Callable<V> task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
