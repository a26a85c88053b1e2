// Stands in for Forge (the common setup event of the mod bus).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks the enqueueWork that Forge's setup event has.
 */
public class FMLCommonSetupEvent extends Event {
}
