// Stand-in for Minecraft's ClientboundAddEntityPacket: tells clients an entity appeared.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;

    public ClientboundAddEntityPacket(Entity entity) {
        this.id = entity.m_142049_();
    }

    /**
     * Only the entity id is written here; Minecraft also writes the UUID, type and position.
     */
    @Override
    public void m_5779_(FriendlyByteBuf buf) { buf.m_130130_(id); }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {}
}
