// Stands in for Forge (runs code on one side only; the host is a client).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        // The current side is always client here; Forge checks the real side.
        if (dist == Dist.CLIENT) {
            toRun.get().run();
        }
    }
}
