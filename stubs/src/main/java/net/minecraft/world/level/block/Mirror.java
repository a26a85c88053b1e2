// Stands in for Minecraft (mirroring of a placed structure).
package net.minecraft.world.level.block;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK
}
