// Stands in for Minecraft (start-up: fills the registries with the vanilla tables).
package net.minecraft.server;

public class Bootstrap {
    public static void bootStrap() {
        // This only forces these classes to load. Minecraft's bootStrap also freezes the
        // registries.
        for (String name : new String[] {"world.level.block.Blocks", "world.item.Items", "world.entity.EntityType", "sounds.SoundEvents",
                "world.level.material.Fluids", "data.worldgen.features.TreeFeatures"})
            try {
                Class.forName("net.minecraft." + name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
    }
}
