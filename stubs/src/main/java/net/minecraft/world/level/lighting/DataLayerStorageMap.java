// Stands in for Minecraft (light layers of one light kind, keyed by packed section position).
package net.minecraft.world.level.lighting;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import net.minecraft.world.level.chunk.DataLayer;

public abstract class DataLayerStorageMap<M extends DataLayerStorageMap<M>> {
    public final Long2ObjectOpenHashMap<DataLayer> f_75518_ = new Long2ObjectOpenHashMap<>();
}
