/*
 * Registers an empty class with the Forge event bus for mod "powerrangers".
 */
package org.galnetor.powerrangers.events;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventHandler {
}
