// Stand-in for Forge's NetworkHooks: builds the spawn message for a modded entity (id, type, position and its extra spawn data).
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /** The spawn message; client-side spawning from it is not rebuilt, so handling it does nothing. */
    public static final class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final Entity entity;

        SpawnEntity(Entity entity) {
            this.entity = entity;
        }

        @Override
        public void m_5779_(FriendlyByteBuf buf) {
            ResourceLocation type = ForgeRegistries.ENTITIES.getKey(entity.m_6095_());
            buf.m_130130_(entity.m_142049_());
            buf.m_130070_(String.valueOf(type));
            buf.writeDouble(entity.m_20185_());
            buf.writeDouble(entity.m_20186_());
            buf.writeDouble(entity.m_20189_());
            if (entity instanceof IEntityAdditionalSpawnData extra) {
                extra.writeSpawnData(buf);
            }
        }

        @Override
        public void m_5797_(ClientGamePacketListener listener) {
        }
    }
}
