package org.galnetor.powerrangers.networking.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterMMItem;

/**
 * Client-to-server request to fire the sender's Blade Blaster once. It carries no payload: the
 * server reads the blaster from the sender's main hand.
 */
public class ServerPacketFireBlasterBullet {

    public ServerPacketFireBlasterBullet() {
    }

    public ServerPacketFireBlasterBullet(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ItemStack stack = player.m_21205_();
                // The release path holds the shot, the ammo count and the reload, so the shot is
                // fired through it as if the aimed blaster had been released.
                if (stack.m_41720_() instanceof BladeBlasterMMItem gun) {
                    gun.m_5551_(stack, player.f_19853_, player, 0);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
