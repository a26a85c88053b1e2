// Stands in for Forge (Forge's play messages; SpawnEntity spawns an entity on the client).
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
    public static class SpawnEntity implements Packet<Object> {
        private final Entity entity;

        /**
         * Holds the entity itself, not its encoded spawn data as Forge does.
         */
        public SpawnEntity(Entity entity) {
            this.entity = entity;
        }
    }
}
