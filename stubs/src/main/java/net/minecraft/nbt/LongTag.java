// Stands in for Minecraft (NBT long).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record LongTag(long value) implements Tag {
    public byte getId() { return 4; }

    public void write(DataOutput out) throws IOException { out.writeLong(value); }
}
