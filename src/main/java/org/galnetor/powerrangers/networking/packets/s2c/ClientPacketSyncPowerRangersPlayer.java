/*
 * Player counterpart of the living-entity sync: the id and tag written by toBytes are read back in
 * the same order, and on the client the tag is deserialized into whatever capability
 * PowerRangersPlayerUtil.getCapability returns for the matching Player.
 */
package org.galnetor.powerrangers.networking.packets.s2c;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

import org.galnetor.powerrangers.data.player.IPowerRangersPlayer;
import org.galnetor.powerrangers.util.PowerRangersPlayerUtil;

public class ClientPacketSyncPowerRangersPlayer {
    private final int entityId;
    private final CompoundTag tag;

    public ClientPacketSyncPowerRangersPlayer(int entityId, CompoundTag tag) {
        this.entityId = entityId;
        this.tag = tag;
    }

    public ClientPacketSyncPowerRangersPlayer(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.tag = buf.m_130260_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130079_(tag);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft minecraft = Minecraft.m_91087_();
            // Skips the update instead of throwing when this field is null.
            if (minecraft.f_91073_ != null) {
                Entity entity = minecraft.f_91073_.m_6815_(entityId);
                // Only a Player is updated; an unknown id or any other entity type leaves
                // everything unchanged.
                if (entity instanceof Player player) {
                    PowerRangersPlayerUtil.getCapability(player).ifPresent(cap -> cap.deserializeNBT(tag));
                }
            }
        });
        // Set immediately; the real work happens later through enqueueWork.
        ctx.get().setPacketHandled(true);
    }
}
