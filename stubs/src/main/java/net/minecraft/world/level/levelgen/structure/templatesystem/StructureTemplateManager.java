// Stands in for Minecraft (loads structure templates from data/<ns>/structures/<path>.nbt on the classpath).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    /** A missing or unreadable file gives an empty template. */
    public StructureTemplate m_230359_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static StructureTemplate load(ResourceLocation id) {
        // Templates come only from the classpath here; Minecraft also looks in the world's
        // generated structures folder and the loaded data packs.
        String name = "data/" + id.getNamespace() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) return new StructureTemplate();
            Path file = Files.createTempFile("structure", ".nbt");
            try {
                Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                return new StructureTemplate(NbtIo.m_128937_(file.toFile()));
            } finally {
                Files.delete(file);
            }
        } catch (IOException | CommandSyntaxException e) {
            return new StructureTemplate();
        }
    }
}
