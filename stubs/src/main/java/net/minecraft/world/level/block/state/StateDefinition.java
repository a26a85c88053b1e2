// Stands in for Minecraft (all states of an owner, made from its properties).
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final ImmutableList<S> states;

    private StateDefinition(ImmutableList<S> states) {
        this.states = states;
    }

    public S m_61090_() {
        return states.get(0);
    }

    public ImmutableList<S> m_61056_() {
        return states;
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Adds with no checks and keeps duplicates, where Minecraft throws on a duplicate or badly
         * formed property name.
         */
        public StateDefinition.Builder<O, S> m_61104_(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            properties.sort(Comparator.comparing(Property::getName));
            List<Map<Property<?>, Comparable<?>>> combos = List.of(new LinkedHashMap<>());
            for (Property<?> p : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> c : combos)
                    for (Comparable<?> v : p.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                        m.put(p, v);
                        next.add(m);
                    }
                combos = next;
            }
            ImmutableList<S> states = combos.stream().map(c -> factory.apply(owner, c)).collect(ImmutableList.toImmutableList());
            for (S s : states) s.states = states;
            return new StateDefinition<>(states);
        }
    }
}
