/*
 * Wires the mod's client-side visuals into the mod event bus during startup. Model layer
 * definitions give each model's LAYER_LOCATION a mesh source. Entity renderers tie each entity
 * type from PowerRangerEntities to a renderer constructor, and particle types are given factories.
 * Client setup then adds one more renderer by a different route. Every handler is static and the
 * class subscribes only on the client dist.
 */
package org.galnetor.powerrangers.client.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.FallingBlockRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.galnetor.powerrangers.client.models.entities.AxeBolt;
import org.galnetor.powerrangers.client.models.entities.BlasterBolt;
import org.galnetor.powerrangers.client.models.entities.EnergySkewerModel;
import org.galnetor.powerrangers.client.models.entities.EnergySlash;
import org.galnetor.powerrangers.client.models.entities.EnergySplit;
import org.galnetor.powerrangers.client.models.suits.dino_thunder.DTWhiteRangerModel;
import org.galnetor.powerrangers.client.models.suits.dino_thunder.DTWhiteRangerSDMModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMBlackRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMBlueRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMGreenRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMRedRangerModel;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMWhiteRangerModel;
import org.galnetor.powerrangers.client.renderers.entities.mobs.PuttyPatrollerRenderer;
import org.galnetor.powerrangers.client.renderers.entities.mobs.SabaSwordEntityRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.AxeBoltRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.BlasterBoltRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.DragoBlastRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.DragoXSlashEntityRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.EnergyOrbRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.EnergySkewerRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.EnergySlashRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.EnergySplitRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.GreenReflectEntityRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.LacerateRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.PowerAxeMMEntityRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.PowerLanceMMEntityRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.SabaWaveRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.SmallEnergyOrbRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.ThunderstormArrowEntityRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.WhiteBlastRenderer;
import org.galnetor.powerrangers.client.renderers.entities.projectiles.XSlashEntityRenderer;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.galnetor.powerrangers.particles.custom.AxeParticle;
import org.galnetor.powerrangers.particles.custom.BlasterParticle;
import org.galnetor.powerrangers.particles.custom.LightParticle;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class RangerRenderRegistry {
    // Each call pairs a model's LAYER_LOCATION with its createBodyLayer method, used as a supplier
    // of the layer definition. A location never registered here has no definition to look up. The
    // first seven are the mighty_morphin and dino_thunder suit models.
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(MMRedRangerModel.LAYER_LOCATION, MMRedRangerModel::createBodyLayer);
        event.registerLayerDefinition(MMBlackRangerModel.LAYER_LOCATION, MMBlackRangerModel::createBodyLayer);
        event.registerLayerDefinition(MMBlueRangerModel.LAYER_LOCATION, MMBlueRangerModel::createBodyLayer);
        event.registerLayerDefinition(MMGreenRangerModel.LAYER_LOCATION, MMGreenRangerModel::createBodyLayer);
        event.registerLayerDefinition(MMWhiteRangerModel.LAYER_LOCATION, MMWhiteRangerModel::createBodyLayer);
        event.registerLayerDefinition(DTWhiteRangerModel.LAYER_LOCATION, DTWhiteRangerModel::createBodyLayer);
        event.registerLayerDefinition(DTWhiteRangerSDMModel.LAYER_LOCATION, DTWhiteRangerSDMModel::createBodyLayer);

        // These five come from the entities model package rather than the suit packages, and
        // follow the same LAYER_LOCATION plus createBodyLayer pairing.
        event.registerLayerDefinition(EnergySlash.LAYER_LOCATION, EnergySlash::createBodyLayer);
        event.registerLayerDefinition(EnergySplit.LAYER_LOCATION, EnergySplit::createBodyLayer);
        event.registerLayerDefinition(EnergySkewerModel.LAYER_LOCATION, EnergySkewerModel::createBodyLayer);
        event.registerLayerDefinition(BlasterBolt.LAYER_LOCATION, BlasterBolt::createBodyLayer);
        event.registerLayerDefinition(AxeBolt.LAYER_LOCATION, AxeBolt::createBodyLayer);
    }

    // Shares the name onRegisterLayers with the method above; the bus tells the two apart by the
    // event parameter type, so this one receives RegisterRenderers.
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterRenderers event) {
        // Each get() reads an entity type from its registry object, so the entity registry must
        // already be filled when this event fires. Each renderer is passed as a constructor
        // reference serving as the provider, so no renderer instance is built here.
        event.registerEntityRenderer(PowerRangerEntities.ENERGY_SLASH.get(), EnergySlashRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.ENERGY_SPLIT.get(), EnergySplitRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.ENERGY_SKEWER.get(), EnergySkewerRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.LACERATE.get(), LacerateRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.BLASTER_BOLT.get(), BlasterBoltRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.AXE_BOLT.get(), AxeBoltRenderer::new);
        // PUTTY_PATROLLER and SABA_SWORD take renderers from the mobs package, while every other
        // entry in this method uses one from the projectiles package.
        event.registerEntityRenderer(PowerRangerEntities.PUTTY_PATROLLER.get(), PuttyPatrollerRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.POWER_AXE_MM_ENTITY.get(), PowerAxeMMEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.LANCE_ENTITY.get(), PowerLanceMMEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.GREEN_REFLECT.get(), GreenReflectEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.GREEN_ORB.get(), EnergyOrbRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.GREEN_ORB_SMALL.get(), SmallEnergyOrbRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.SABA_SWORD.get(), SabaSwordEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.WHITE_BLAST.get(), WhiteBlastRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.SABA_WAVE.get(), SabaWaveRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.THUNDERSTORM_ARROW.get(), ThunderstormArrowEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.X_SLASH.get(), XSlashEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.DRAGO_X_SLASH.get(), DragoXSlashEntityRenderer::new);
        event.registerEntityRenderer(PowerRangerEntities.DRAGO_BLAST.get(), DragoBlastRenderer::new);
    }

    // Factories are attached through f_91061_ on the object that m_91087_ returns, with one call
    // per particle type from PowerRangerParticles.
    @SubscribeEvent
    public static void registerParticleFactories(ParticleFactoryRegisterEvent event) {
        Minecraft.m_91087_().f_91061_.m_107378_(PowerRangerParticles.BOLT_PARTICLE.get(), BlasterParticle.Factory::new);
        Minecraft.m_91087_().f_91061_.m_107378_(PowerRangerParticles.AXE_PARTICLE.get(), AxeParticle.Factory::new);
        // LIGHT_PARTICLE is the only one paired with a Provider class; the other two use Factory
        // classes.
        Minecraft.m_91087_().f_91061_.m_107378_(PowerRangerParticles.LIGHT_PARTICLE.get(), LightParticle.Provider::new);
    }

    // Handled separately from the RegisterRenderers method above, and registers its single
    // renderer through EntityRenderers directly instead of through an event.
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the lambda to the main thread after the parallel setup work, so this
        // call does not run at the same time as other mods' setup. The earthquake stomp entity
        // reuses the vanilla FallingBlockRenderer, so its entity type must be one that this
        // constructor reference accepts for the code to compile.
        event.enqueueWork(() ->
                EntityRenderers.m_174036_(PowerRangerEntities.EARTHQUAKE_STOMP_ENTITY.get(), FallingBlockRenderer::new)
        );
    }
}
