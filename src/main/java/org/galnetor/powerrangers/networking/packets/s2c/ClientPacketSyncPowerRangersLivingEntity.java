/*
 * Carries an entity id and a CompoundTag and, on the client, loads that tag into the living-entity
 * capability of the matching entity. The buffer constructor reads the fields in the order toBytes
 * writes them: the int id first, then the tag.
 */
package org.galnetor.powerrangers.networking.packets.s2c;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

import org.galnetor.powerrangers.data.living.IPowerRangersLiving;
import org.galnetor.powerrangers.data.living.PowerRangersLivingEntityProvider;

public class ClientPacketSyncPowerRangersLivingEntity {
    public int entityId;
    private final CompoundTag data;
    public ClientPacketSyncPowerRangersLivingEntity(int entityId, CompoundTag data) {
        this.entityId = entityId;
        this.data = data;
    }
    public ClientPacketSyncPowerRangersLivingEntity(FriendlyByteBuf buf){
        entityId = buf.readInt();
        data = buf.m_130260_();
    }
    public void toBytes(FriendlyByteBuf buf){
        buf.writeInt(entityId);
        buf.m_130079_(data);
    }
    public void handle(Supplier<NetworkEvent.Context> ctx){
        // Lookup and deserialization are queued onto the main thread instead of running on the
        // network thread that delivered the packet.
        ctx.get().enqueueWork(()->{
            Minecraft mc = Minecraft.m_91087_();
            Entity entity = mc.f_91073_.m_6815_(entityId);
            // An id that resolves to nothing or to a non-living entity is ignored, and an entity
            // without the capability is also left alone because ifPresent then does nothing.
            if(entity instanceof LivingEntity){
                entity.getCapability(PowerRangersLivingEntityProvider.CAPABILITY).ifPresent(cap ->{
                    cap.deserializeNBT(data);
                });
            }
        });
        // Flagged as handled at once, before the queued work has actually run.
        ctx.get().setPacketHandled(true);
    }
}
