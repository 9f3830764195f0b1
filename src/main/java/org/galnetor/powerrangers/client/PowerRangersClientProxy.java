/*
 * On client setup, builds the client event handler object and registers its instance with the
 * Forge game event bus.
 */
package org.galnetor.powerrangers.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.galnetor.powerrangers.client.events.PowerRangersClientBusEvents;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class PowerRangersClientProxy {

    static PowerRangersClientBusEvents clientEvents;
    // Read once when the class initializes and passed to the handler's constructor.
    private static final Minecraft mc = Minecraft.m_91087_();

    // Has no @SubscribeEvent annotation, so the class-level subscriber does not call it.
    public static void init(final FMLClientSetupEvent event) {
        clientEvents = new PowerRangersClientBusEvents(mc);
        MinecraftForge.EVENT_BUS.register(clientEvents);
    }

}
