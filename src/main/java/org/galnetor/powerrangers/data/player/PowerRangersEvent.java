/*
 * Connects the cooldown state to Forge events. It attaches a PowerRangersPlayerProvider to each
 * Player and drives updateTicks at the end of each player tick. On clone it copies the state from
 * the old player to the new one. It also sends the state to clients when a player starts tracking
 * an entity or when a ServerPlayer joins a world.
 */
package org.galnetor.powerrangers.data.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;

import org.galnetor.powerrangers.networking.PowerRangerNetworking;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersPlayer;
import org.galnetor.powerrangers.util.PowerRangersPlayerUtil;

@Mod.EventBusSubscriber(modid = "powerrangers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PowerRangersEvent {

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Each Player object gets its own provider under the powerrangers:power_rangers key.
        if (event.getObject() instanceof Player player) {
            event.addCapability(new ResourceLocation("powerrangers", "power_rangers"), new PowerRangersPlayerProvider(player));
        }
    }

    @SubscribeEvent
    public static void onPlayerUpdate(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs updateTicks, so each cooldown drops once per tick, not once per
        // phase.
        if (event.phase.equals(TickEvent.Phase.END)) {
            Player player = event.player;
            player.getCapability(PowerRangersPlayerProvider.CAPABILITY).ifPresent(
                    (capability) -> capability.updateTicks()
            );
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Every clone copies data here, after death and on leaving the End alike.
        // The old player's capabilities are invalidated. Without reviving them,
        // resolve().get() would throw.
        event.getOriginal().reviveCaps();
        // The new player's state is overwritten with a tag serialized from the original. sync then
        // sends it only to that player's own client.
        PowerRangersPlayerUtil.getCapability(event.getPlayer()).ifPresent(
                (capability) -> {
                    capability.deserializeNBT(PowerRangersPlayerUtil.getCapability(event.getOriginal()).resolve().get().serializeNBT());
                    capability.sync();
                }
        );
        // Invalidates the old capabilities again after the copy, undoing reviveCaps above.
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // The tracking player receives the target's current tag. A target without the capability
        // sends nothing.
        if (event.getPlayer() instanceof ServerPlayer) {
            event.getTarget().getCapability(PowerRangersPlayerProvider.CAPABILITY).ifPresent(
                    (capability) -> PowerRangerNetworking.INSTANCE.sendTo(
                            new ClientPacketSyncPowerRangersPlayer(event.getTarget().m_142049_(), capability.serializeNBT()),
                            ((ServerPlayer) event.getPlayer()).f_8906_.m_6198_(),
                            NetworkDirection.PLAY_TO_CLIENT
                    )
            );
        }
    }

    @SubscribeEvent
    public static void onJoinWorld(EntityJoinWorldEvent event) {
        // A ServerPlayer joining a world broadcasts its state to everyone in its dimension.
        if (event.getEntity() instanceof ServerPlayer) {
            event.getEntity().getCapability(PowerRangersPlayerProvider.CAPABILITY).ifPresent(
                    IPowerRangersPlayer::syncToAll
            );
        }
    }
}
