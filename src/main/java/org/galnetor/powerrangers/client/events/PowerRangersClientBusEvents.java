/*
 * Adds two extra render layers to each player skin renderer that the client-side AddLayers event
 * offers: a WhiteDragoMorpherLayer and an AfterimageLayer. Each morpher layer is also registered
 * on the Forge event bus so it can receive game events. The static list keeps those instances so
 * the next AddLayers event can unregister them before building new ones.
 */
package org.galnetor.powerrangers.client.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.galnetor.powerrangers.client.renderers.layers.AfterimageLayer;
import org.galnetor.powerrangers.client.renderers.layers.WhiteDragoMorpherLayer;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class PowerRangersClientBusEvents {
  // Shared across calls because registerRenderLayers is static; it holds exactly the morpher
  // layers that the last run registered on the bus.
  private static final List<WhiteDragoMorpherLayer> registeredMorpherLayers = new ArrayList<>();

  @NotNull
  private final Minecraft mc;

  public PowerRangersClientBusEvents(@NotNull Minecraft mc) {
    this.mc = mc;
  }

  @SubscribeEvent
  public static void registerRenderLayers(EntityRenderersEvent.AddLayers event) {
    // Unregisters and forgets the previous run's layers before adding new ones, so a repeated
    // AddLayers event does not leave stale listeners on the bus.
    for (WhiteDragoMorpherLayer oldLayer : registeredMorpherLayers) {
      MinecraftForge.EVENT_BUS.unregister(oldLayer);
    }
    registeredMorpherLayers.clear();
    for (String name : event.getSkins()) {
      LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer =
              event.getSkin(name);
      // This is a return, not a continue, so the first skin with no renderer ends the loop and any
      // skins after it get no layers.
      if (renderer == null) return;

      var whiteDinoMorpherLayer = new WhiteDragoMorpherLayer(renderer);
      // The bus registration and the list entry go together, because a layer registered here but
      // not listed would never be unregistered.
      MinecraftForge.EVENT_BUS.register(whiteDinoMorpherLayer);
      registeredMorpherLayers.add(whiteDinoMorpherLayer);
      
      // Both layers go to the same renderer through m_115326_, the morpher layer first and then a
      // fresh AfterimageLayer that is neither tracked nor bus-registered.
      renderer.m_115326_(whiteDinoMorpherLayer);
      renderer.m_115326_(new AfterimageLayer<>(renderer));
    }
  }
}
