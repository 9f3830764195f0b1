// Stand-in for Forge's ParticleFactoryRegisterEvent: posted on the mod bus when particle factories may be registered.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
