// Stands in for Minecraft (a property whose values are an enum's constants).
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Locale;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Class<T> type) {
        super(name, List.of(type.getEnumConstants()));
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, type);
    }

    @Override
    public String getName(Comparable<?> value) {
        // Minecraft uses getSerializedName; this stub lowercases the constant name.
        return ((Enum<?>) value).name().toLowerCase(Locale.ROOT);
    }
}
