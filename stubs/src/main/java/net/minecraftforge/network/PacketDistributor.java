// Stands in for Forge (whom a message is sent to).
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((arg, client) -> true);
    public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((dimension, client) -> client.m_46472_() == dimension);

    private final BiPredicate<T, Level> reaches;

    private PacketDistributor(BiPredicate<T, Level> reaches) {
        this.reaches = reaches;
    }

    public PacketTarget noArg() {
        return new PacketTarget(client -> reaches.test(null, client));
    }

    public PacketTarget with(Supplier<T> input) {
        // Read once, when the target is built; Forge reads the supplier on each send.
        T arg = input.get();
        return new PacketTarget(client -> reaches.test(arg, client));
    }

    public static class PacketTarget {
        private final Predicate<Level> reaches;

        PacketTarget(Predicate<Level> reaches) {
            this.reaches = reaches;
        }

        /** Whether a player whose client shows this level is among the targets. */
        public boolean reaches(Level client) {
            return reaches.test(client);
        }
    }
}
