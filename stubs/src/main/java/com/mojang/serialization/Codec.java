// Stands in for Mojang DataFixerUpper (a codec; here a value stands for its own description).
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    /** Reads a value from its description, which in the stand-in is a value of the codec's type. */
    @SuppressWarnings("unchecked")
    default A read(Object description) { return (A) description; }

    /**
     * Only reads: from is ignored, while DataFixerUpper's xmap uses it to encode.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public S read(Object description) { return to.apply(self.read(description)); }
        };
    }
}
