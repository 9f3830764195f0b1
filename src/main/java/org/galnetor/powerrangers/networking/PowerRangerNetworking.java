/*
 * Creates the mod's single SimpleChannel and registers its three message types on it, each wired
 * to its toBytes encoder, its buffer-reading constructor and its handle method. initPackets has to
 * run once, before any of these messages are sent or received, or the channel has no codec for
 * them.
 */
package org.galnetor.powerrangers.networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersLivingEntity;
import org.galnetor.powerrangers.networking.packets.s2c.ClientPacketSyncPowerRangersPlayer;
import org.galnetor.powerrangers.networking.server.ServerPacketFireBlasterBullet;

public class PowerRangerNetworking {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The channel is keyed by powerrangers:main and advertises version "1"; each side accepts the
     * other only when the reported version equals that exact string.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("powerrangers","main"),
            () -> PROTOCOL_VERSION,
            (String version) -> PROTOCOL_VERSION.equals(version),
            (String version) -> PROTOCOL_VERSION.equals(version));//Client and server protocol versions must match
    public static void initPackets(){
        // Post-increment starting at -1 gives the messages ids -1, 0 and 1 in registration order,
        // so both sides must register them in this same order or an id would decode as the wrong
        // class.
        int id = -1;
        INSTANCE.registerMessage(id++,
                ServerPacketFireBlasterBullet.class,
                ServerPacketFireBlasterBullet::toBytes,
                ServerPacketFireBlasterBullet::new,
                ServerPacketFireBlasterBullet::handle
        );
        INSTANCE.registerMessage(id++,
                ClientPacketSyncPowerRangersLivingEntity.class,
                ClientPacketSyncPowerRangersLivingEntity::toBytes,
                ClientPacketSyncPowerRangersLivingEntity::new,
                ClientPacketSyncPowerRangersLivingEntity::handle
        );
        INSTANCE.registerMessage(id++,
                ClientPacketSyncPowerRangersPlayer.class,
                ClientPacketSyncPowerRangersPlayer::toBytes,
                ClientPacketSyncPowerRangersPlayer::new,
                ClientPacketSyncPowerRangersPlayer::handle
        );
    }
}
