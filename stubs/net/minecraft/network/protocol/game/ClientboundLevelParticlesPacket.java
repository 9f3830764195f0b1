// Stand-in for Minecraft's ClientboundLevelParticlesPacket: particles for clients to draw.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;

public class ClientboundLevelParticlesPacket implements Packet<ClientGamePacketListener> {
    private final boolean overrideLimiter;
    private final double x, y, z;
    private final float xDist, yDist, zDist, maxSpeed;
    private final int count;

    /**
     * The particle argument is ignored and never written, unlike Minecraft's packet, which also
     * writes the particle type and its options.
     */
    public ClientboundLevelParticlesPacket(ParticleOptions particle, boolean overrideLimiter, double x, double y, double z,
                                           float xDist, float yDist, float zDist, float maxSpeed, int count) {
        this.overrideLimiter = overrideLimiter;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xDist = xDist;
        this.yDist = yDist;
        this.zDist = zDist;
        this.maxSpeed = maxSpeed;
        this.count = count;
    }

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        buf.writeBoolean(overrideLimiter).writeDouble(x).writeDouble(y).writeDouble(z)
                .writeFloat(xDist).writeFloat(yDist).writeFloat(zDist).writeFloat(maxSpeed).writeInt(count);
    }

    @Override
    public void m_5797_(ClientGamePacketListener listener) {}
}
