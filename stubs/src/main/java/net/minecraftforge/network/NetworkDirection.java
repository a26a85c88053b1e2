// Stands in for Forge (the direction a message travels).
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Only one direction here; Forge also has server-bound and login directions.
     */
    PLAY_TO_CLIENT
}
