// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's play connection on the server.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    private final Connection connection;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
        this.connection = new Connection();
    }

    public Connection m_6198_() { return connection; }

    /** Packets go over the wire, which is not rebuilt: accepted and dropped. */
    public void m_141995_(Packet<?> packet) { connection.m_129512_(packet); }

    /** Server-driven teleport of the player. */
    public void m_9774_(double x, double y, double z, float yaw, float pitch) {
        f_9743_.m_6034_(x, y, z);
        f_9743_.m_146922_(yaw);
        f_9743_.m_146926_(pitch);
    }
}
