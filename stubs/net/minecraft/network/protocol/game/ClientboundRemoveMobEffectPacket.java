// Stand-in for Minecraft's ClientboundRemoveMobEffectPacket: tells clients an effect ended on an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffect;

public class ClientboundRemoveMobEffectPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;

    /**
     * Ignores the effect; Minecraft's packet writes it after the entity id.
     */
    public ClientboundRemoveMobEffectPacket(int entityId, MobEffect effect) {
        this.entityId = entityId;
    }

    @Override
    public void m_5779_(FriendlyByteBuf buf) { buf.m_130130_(entityId); }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {}
}
