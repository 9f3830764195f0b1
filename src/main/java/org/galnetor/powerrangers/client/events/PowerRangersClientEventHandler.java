/*
 * Runs on every rendered client frame. In the END phase it checks whether f_91074_ has the DAZED
 * effect from PowerRangerAbilities, and if so it passes 90.0F to m_146926_.
 */
package org.galnetor.powerrangers.client.events;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;

@Mod.EventBusSubscriber(modid = "powerrangers", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PowerRangersClientEventHandler {

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        // Only the END phase acts; without this check the body would run twice per frame, once for
        // START and once for END.
        if(event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            // A dazed player is forced to look straight down
            if(mc.f_91074_ != null && mc.f_91074_.m_21023_(PowerRangerAbilities.DAZED_EFFECT.get())) {
                mc.f_91074_.m_146926_(90.0F);
            }
        }
    }
}
