// Stands in for Minecraft (section storage of a light engine; light queries read the visible map).
package net.minecraft.world.level.lighting;

public class LayerLightSectionStorage<M extends DataLayerStorageMap<M>> {
    public volatile M f_75731_;

    public LayerLightSectionStorage(M visible) { this.f_75731_ = visible; }
}
