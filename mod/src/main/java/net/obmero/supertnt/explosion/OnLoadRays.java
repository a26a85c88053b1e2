/*
 * Holds lists of rays keyed by a long chunk ID and saves or loads them as an NBT tag tree through
 * NbtIo. writeToFile builds a root tag with an "edge" entry and a "map" list; each map entry pairs
 * a "chunk" key with a "rays" list of per-ray tags. fromFile walks the same layout back into a
 * fresh map and builds a new instance from it. Ray is a non-static inner class, so readRayFromTag
 * and fromFile are instance methods that need an existing OnLoadRays. The is_protected flag and
 * chunkPosList are not written to the file here.
 */
package net.obmero.supertnt.explosion;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;

public class OnLoadRays{
    /**
     * Kept only in memory; neither writeToFile nor fromFile stores it.
     */
    protected boolean is_protected = false;
    public final ChunkPosList chunkPosList = new ChunkPosList();
    protected final int edge;
    /**
     * Left unset when the constructor receives null.
     */
    protected Long2ObjectOpenHashMap<List<Ray>> rays;

    public OnLoadRays(int edge, @Nullable Long2ObjectOpenHashMap<List<Ray>> rays) {
        this.edge = edge;
        if (rays != null) {
            // The caller's map is shared, not copied, so later changes made through either
            // reference are seen by both.
            this.rays = rays; // store reference
        }
    }
    public boolean is_protected() {
        return is_protected;
    }
    public void set_protected(boolean is_protected) {
        this.is_protected = is_protected;
    }
    public void writeToFile(File file) throws IOException {
        CompoundTag tag = new CompoundTag();
        // Initialize NBT structures
        CompoundTag currentMapEntryTag;
        ListTag currentRayListTag;
        CompoundTag currentRayTag;
        ListTag fullMap = new ListTag();
        // Populate edge
        tag.m_128405_("edge", edge);
        // Iterate through rays map and save the data
        for (Long2ObjectMap.Entry<List<Ray>> rayMap : rays.long2ObjectEntrySet()) {
            currentMapEntryTag = new CompoundTag();
            currentMapEntryTag.m_128356_("chunk", rayMap.getLongKey());
            currentRayListTag = new ListTag();

            for (Ray ray : rayMap.getValue()) {
                // Each ray becomes its own compound tag holding all twelve of its fields.
                currentRayTag = writeRayToTag(ray);
                currentRayListTag.add(currentRayTag);
            }
            currentMapEntryTag.m_128365_("rays", currentRayListTag);
            fullMap.add(currentMapEntryTag);
        }
        // Set the full rays map
        tag.m_128365_("map", fullMap);
        // Write NBT file to disk
        NbtIo.m_128944_(tag, file);
    }
    public OnLoadRays fromFile(File file) throws IOException {
        Long2ObjectOpenHashMap<List<Ray>> rays = new Long2ObjectOpenHashMap<>();
        // Initialize NBT structures
        ListTag fullMap, rayListTag;
        CompoundTag mapEntryTag;
        CompoundTag tag = NbtIo.m_128937_(file);
        // Read raw rays data map
        fullMap = tag.m_128437_("map", 10);
        for (int i = 0; i < fullMap.size(); i++) {
            mapEntryTag = fullMap.m_128728_(i);
            rayListTag = mapEntryTag.m_128437_("rays", 10);
            // Get list of rays for the chunk
            List<Ray> list = new ArrayList<>();
            for (int j = 0; j < rayListTag.size(); j++) {
                list.add(readRayFromTag(rayListTag.m_128728_(j)));
            }
            // Add chunk and ray list to the map
            rays.put(mapEntryTag.m_128454_("chunk"), list);
        }
        // Compound tags are keyed by name, so edge can be read after the map even though it was
        // stored first.
        int edge = tag.m_128451_("edge");

        // Returns a new instance and leaves this one unchanged.
        return new OnLoadRays(edge, rays);
    }

    /**
     * Stores the current values of the mutable fields (start, temp, power, i) together with the
     * final ones, so a ray is restored exactly as it stood when written.
     */
    public static CompoundTag writeRayToTag(Ray ray) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("startx", ray.startx);
        tag.m_128405_("starty", ray.starty);
        tag.m_128405_("startz", ray.startz);
        tag.m_128405_("finaldx", ray.finaldx);
        tag.m_128405_("finaldy", ray.finaldy);
        tag.m_128405_("finaldz", ray.finaldz);
        tag.m_128405_("tempx", ray.tempx);
        tag.m_128405_("tempy", ray.tempy);
        tag.m_128405_("tempz", ray.tempz);
        tag.m_128405_("power", ray.power);
        tag.m_128405_("i", ray.i);
        tag.m_128405_("total", ray.total);
        return tag;
    }
    /**
     * Must be an instance method, because constructing the inner Ray needs an enclosing
     * OnLoadRays. The key names must match writeRayToTag, and the arguments follow the constructor
     * order: start, finaldx/y/z, temp, power, i, total.
     */
    public Ray readRayFromTag(CompoundTag tag) {
        return new Ray(
                tag.m_128451_("startx"),
                tag.m_128451_("starty"),
                tag.m_128451_("startz"),
                tag.m_128451_("finaldx"),
                tag.m_128451_("finaldy"),
                tag.m_128451_("finaldz"),
                tag.m_128451_("tempx"),
                tag.m_128451_("tempy"),
                tag.m_128451_("tempz"),
                tag.m_128451_("power"),
                tag.m_128451_("i"),
                tag.m_128451_("total")
        );
    }

    public void writeRay(long chunkID, Ray ray) {
        // Appends to the list already stored for chunkID, so that chunk must already have an entry
        // in the map.
        rays.get(chunkID).add(ray);
    }

    /**
     * The final fields are fixed at construction; the others can change after a ray is created.
     */
    public class Ray{
        public int startx, starty, startz, tempx, tempy, tempz, power, i;
        public final int finaldx, finaldy, finaldz, total;

        public Ray(int startx, int starty, int startz, int finaldx, int finaldy, int finaldz, int tempx, int tempy, int tempz, int power, int i, int total){
            this.startx = startx;
            this.starty = starty;
            this.startz = startz;
            this.finaldx = finaldx;
            this.finaldy = finaldy;
            this.finaldz = finaldz;
            this.tempx = tempx;
            this.tempy = tempy;
            this.tempz = tempz;
            this.power = power;
            this.i = i;
            this.total = total;
        }
    }

}
