// Stands in for Mojang DataFixerUpper (a value of one of two types).
package com.mojang.datafixers.util;

import java.util.Optional;

public abstract class Either<L, R> {
    public abstract Optional<L> left();

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>() {
            public Optional<L> left() { return Optional.of(value); }
        };
    }

    /**
     * The value is dropped and no right() accessor exists, unlike DataFixerUpper's Either.
     */
    public static <L, R> Either<L, R> right(R value) {
        return new Either<>() {
            public Optional<L> left() { return Optional.empty(); }
        };
    }
}
