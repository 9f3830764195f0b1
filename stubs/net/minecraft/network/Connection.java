// Stand-in for Minecraft's network Connection: the link to one player (the wire itself is not rebuilt).
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;

public class Connection {
    /** Accepted and dropped: packets are not sent anywhere. */
    public void m_129512_(Packet<?> packet) {}
}
