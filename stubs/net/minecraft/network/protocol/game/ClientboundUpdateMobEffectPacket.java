// Stand-in for Minecraft's ClientboundUpdateMobEffectPacket: tells clients an effect's state on an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public class ClientboundUpdateMobEffectPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;

    /**
     * Ignores the effect; Minecraft writes its id, amplifier and duration after the entity id.
     */
    public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect) {
        this.entityId = entityId;
    }

    @Override
    public void m_5779_(FriendlyByteBuf buf) { buf.m_130130_(entityId); }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {}
}
