// Stands in for Forge (the event bus: handlers found by @SubscribeEvent, called in the order added).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics && m.getParameterCount() == 1) {
                Object owner = statics ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, owner, e)));
            }
        }
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException x) {
            throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends Event> void addListener(Consumer<E> listener) {
        // Forge reads the event type from the lambda; here post tries it on every event.
        listeners.add(new Listener(null, (Consumer<Event>) listener));
    }

    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.type == null) {
                try {
                    l.call.accept(event);
                } catch (ClassCastException x) {
                    // the listener takes another event type: its cast fails before its body runs
                    StackTraceElement top = x.getStackTrace()[0];
                    if (!top.getClassName().equals(EventBus.class.getName()) && !top.getClassName().contains("$$Lambda")) {
                        throw x;
                    }
                }
            } else if (l.type.isInstance(event)) {
                l.call.accept(event);
            }
        }
        // Always false here; Forge returns whether the event was cancelled and orders by priority.
        return false;
    }
}
