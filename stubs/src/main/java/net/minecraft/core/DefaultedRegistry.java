// Stands in for Minecraft (a registry that answers unknown ids with a default value).
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
