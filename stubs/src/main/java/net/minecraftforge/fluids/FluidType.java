// Stands in for Forge (the kind of a fluid: its shared properties).
package net.minecraftforge.fluids;

public class FluidType {
    /**
     * Ignores the properties, unlike Forge, which reads them into the type.
     */
    public FluidType(Properties properties) {
    }

    public static final class Properties {
        public static Properties create() {
            return new Properties();
        }
    }
}
