// Stands in for Forge (makes network channels).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // Forge checks the remote version at connection; this checks the local one once.
        return new SimpleChannel(name, clientAccepts.test(version.get()) && serverAccepts.test(version.get()));
    }
}
