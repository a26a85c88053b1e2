// Stands in for Minecraft (LevelRenderer; records the sections marked for rebuilding).
package net.minecraft.client.renderer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LevelRenderer {
    public final Set<List<Integer>> dirtySections = new HashSet<>();

    public void m_109490_(int x, int y, int z) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    dirtySections.add(List.of(x + dx, y + dy, z + dz));
                }
            }
        }
    }
}
