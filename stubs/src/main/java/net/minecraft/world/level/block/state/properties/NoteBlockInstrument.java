// Stands in for Minecraft (the sound a note block makes on top of a block).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    /**
     * Minecraft has more instruments than these.
     */
    HARP, BASEDRUM, SNARE, HAT, BASS, GUITAR
}
