// Stands in for Minecraft (a two-way map between values and dense int ids).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class IdMapper<T> {
    private final Map<T, Integer> ids = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();

    public void add(T value) {
        ids.put(value, byId.size());
        byId.add(value);
    }

    public int getId(T value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    public int size() {
        return byId.size();
    }
}
