// Stands in for Minecraft (reads and writes gzipped NBT files).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    public static void m_128944_(CompoundTag tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))))) {
            out.writeByte(tag.getId());
            out.writeUTF("");
            tag.write(out);
        }
    }

    public static CompoundTag m_128937_(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))))) {
            byte type = in.readByte();
            in.readUTF();
            if (read(type, in) instanceof CompoundTag tag) return tag;
            throw new IOException("Root tag must be a named compound tag");
        }
    }

    /**
     * Reads only int, long, string, list and compound tags; Minecraft's reader handles every NBT
     * type.
     */
    private static Tag read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 3: return new IntTag(in.readInt());
            case 4: return new LongTag(in.readLong());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                ListTag list = new ListTag();
                byte element = in.readByte();
                for (int n = in.readInt(); n > 0; n--) list.add(read(element, in));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    tag.tags.put(key, read(t, in));
                }
                return tag;
            }
            default: throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
