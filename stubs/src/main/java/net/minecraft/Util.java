// Stands in for Minecraft (shared executors and helpers).
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class Util {
    /**
     * Every worker here has the same name, Worker-Main, while the game numbers each worker thread.
     */
    private static final ExecutorService BACKGROUND = Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors() - 1), r -> {
        Thread thread = new Thread(r, "Worker-Main");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService m_183991_() { return BACKGROUND; }

    public static <V> Supplier<V> m_183946_(String name, Supplier<V> supplier) {
        return () -> {
            Thread thread = Thread.currentThread();
            String old = thread.getName();
            thread.setName(name);
            try {
                return supplier.get();
            } finally {
                thread.setName(old);
            }
        };
    }
}
