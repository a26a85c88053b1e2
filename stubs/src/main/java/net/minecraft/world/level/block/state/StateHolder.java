// Stands in for Minecraft (one combination of property values of an owner; canonical).
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    List<S> states;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        for (S s : states) if (((StateHolder<?, ?>) s).values.equals(wanted)) return s;
        throw new IllegalStateException();
    }

    /** Sets a property by its name and value text as in a state string; null if either is unknown. */
    public S setValue(String name, String text) {
        for (Property<?> p : values.keySet()) if (p.getName().equals(name)) return setValue(p, text);
        return null;
    }

    private <T extends Comparable<T>> S setValue(Property<T> property, String text) {
        return property.getValue(text).map(v -> m_61124_(property, v)).orElse(null);
    }

    /** "[name=value,...]" sorted by name, or "" without properties. */
    public String valuesString() {
        StringJoiner j = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> j.add(p.getName() + "=" + p.getName(v)));
        return j.toString();
    }
}
