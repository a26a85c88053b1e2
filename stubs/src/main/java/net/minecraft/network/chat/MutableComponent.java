// Stands in for Minecraft (a chat text; a translatable one shows its key).
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    public String getString() { return text; }

    public String toString() { return text; }
}
