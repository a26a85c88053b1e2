// Stands in for Minecraft (NBT list of tags of one type).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public byte getId() { return 9; }

    public byte elementType() { return type; }

    public Tag get(int i) { return list.get(i); }

    public int size() { return list.size(); }

    public Tag set(int i, Tag tag) {
        check(tag);
        return list.set(i, tag);
    }

    public void add(int i, Tag tag) {
        check(tag);
        list.add(i, tag);
    }

    public Tag remove(int i) { return list.remove(i); }

    private void check(Tag tag) {
        if (list.isEmpty()) type = tag.getId();
        else if (tag.getId() != type) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
    }

    public CompoundTag m_128728_(int i) { return i >= 0 && i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : type);
        out.writeInt(list.size());
        for (Tag tag : list) tag.write(out);
    }
}
