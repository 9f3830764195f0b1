/*
 * Forge event handlers attach the living-entity capability to every living entity and keep its
 * data consistent across respawns and client views. Clones copy the old player's data, players who
 * start tracking an entity receive its current state, and server players who join broadcast
 * theirs. The handlers are instance methods, so the class must be registered on the event bus as
 * an object rather than as a class.
 */
package org.galnetor.powerrangers.data.living;

import com.tihyo.legends.LegendsMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkDirection;

import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersLivingEntity;

public class PowerRangersLivingEntityEvent {

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only living entities get the provider, since the data drives damage and effects on a
        // LivingEntity.
        if (event.getObject() != null && event.getObject() instanceof LivingEntity) {
            try {
                event.addCapability(new ResourceLocation("legendsmod", "powerrangerslivingentity"),
                        new PowerRangersLivingEntityProvider((LivingEntity) event.getObject()));
            } catch (Exception e) {
                // A failure is logged and the entity goes without the capability.
                LegendsMod.LOGGER.error("Failed to attach capabilities to entity. LivingEntity: {}", event.getObject());
            }
        }
    }

    @SubscribeEvent
    public void onCloned(PlayerEvent.Clone event) {
        // Data carries over on every clone, after death and on leaving the End alike.
        // The old player's capabilities are revived so they can be read, then invalidated
        // again once the copy is done.
        event.getOriginal().reviveCaps();
        // Copy player data
        PowerRangersLivingEntity.getCap(event.getPlayer())
                .copy(PowerRangersLivingEntity.getCap(event.getOriginal()));
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // Sends the tracked entity's data, not the tracker's, and only to the tracker, so a client
        // that starts seeing an entity mid-countdown gets its current count.
        if (event.getPlayer() instanceof ServerPlayer) {
            // Sync living entity data to player
            event.getTarget().getCapability(PowerRangersLivingEntityProvider.CAPABILITY).ifPresent(cap -> {
                PowerRangerNetworking.INSTANCE.sendTo(
                        new ClientPacketSyncPowerRangersLivingEntity(event.getTarget().m_142049_(), cap.serializeNBT()),
                        ((ServerPlayer) event.getPlayer()).f_8906_.m_6198_(), NetworkDirection.PLAY_TO_CLIENT);
            });
        }
    }

    @SubscribeEvent
    public void onJoinWorld(EntityJoinWorldEvent event) {
        // Non-player entities don't broadcast on join; their data reaches clients through
        // onStartTracking.
        if (event.getEntity() instanceof ServerPlayer) {
            // Sync the joining player's data to all players
            event.getEntity().getCapability(PowerRangersLivingEntityProvider.CAPABILITY).ifPresent(cap -> {
                cap.syncToAll();
            });
        }
    }
}
