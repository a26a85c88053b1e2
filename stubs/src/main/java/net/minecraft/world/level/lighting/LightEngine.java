// Stands in for Minecraft (the light engine of one layer).
package net.minecraft.world.level.lighting;

import net.minecraft.world.level.chunk.DataLayer;

public class LightEngine<M extends DataLayerStorageMap<M>, S extends LayerLightSectionStorage<M>> implements LayerLightEventListener {
    public final S f_283849_;
    private final int absent;

    public LightEngine(S storage, int absent) {
        this.f_283849_ = storage;
        this.absent = absent;
    }

    public DataLayer layer(long sectionKey) { return f_283849_.f_75731_.f_75518_.get(sectionKey); }

    public DataLayer layerOrNew(long sectionKey) {
        DataLayer layer = layer(sectionKey);
        if (layer == null) f_283849_.f_75731_.f_75518_.put(sectionKey, layer = new DataLayer(absent));
        return layer;
    }

    public int get(int x, int y, int z) {
        DataLayer layer = layer(LevelLightEngine.sectionKey(x >> 4, y >> 4, z >> 4));
        // A missing layer gives a fixed value; Minecraft's sky light looks up to the nearest
        // stored section above.
        return layer == null ? absent : layer.get(x & 15, y & 15, z & 15);
    }
}
