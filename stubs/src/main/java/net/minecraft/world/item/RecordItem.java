// Stands in for Minecraft (a music disc).
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    public final int comparatorValue, length;
    private final Supplier<SoundEvent> sound;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> sound, Properties properties, int length) {
        super(properties);
        this.comparatorValue = comparatorValue; this.sound = sound; this.length = length;
    }

    public RecordItem(int comparatorValue, SoundEvent sound, Properties properties, int length) { this(comparatorValue, () -> sound, properties, length); }

    public SoundEvent getSound() { return sound.get(); }
}
