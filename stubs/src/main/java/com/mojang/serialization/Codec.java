// Stands in for Mojang DataFixerUpper (a codec; here only an identity the registries hold).
package com.mojang.serialization;

public interface Codec<A> {
}
