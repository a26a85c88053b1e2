// Stands in for Forge (an event bus).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <E extends Event> void addListener(Consumer<E> listener);

    boolean post(Event event);
}
