package org.galnetor.powerrangers.util;

import com.mojang.math.Vector3f;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class ParticleHelper {

    public static void particleSpawnAll(ServerLevel world, Vec3 position, Vector3f offset, ParticleOptions particleType, float speed, int count)
    {
        // Built once outside the loop, so every recipient gets the same packet instance.
        ClientboundLevelParticlesPacket clientPacket = new ClientboundLevelParticlesPacket(particleType, //particle type
                true, //override limiter
                position.f_82479_, position.f_82480_, position.f_82481_, //pos
                offset.m_122239_(), offset.m_122260_(), offset.m_122269_(), //offset
                speed, count); //speed and count

        //loop through all players and check if they are in range, then send packet
        for (ServerPlayer player : world.m_6907_()) {
            // The limit is 1024*1024 = 1,048,576. The reference comparison on f_19853_ excludes
            // players in other levels even when they pass the range test.
            if(player.m_20238_(position) < 1024*1024 && player.f_19853_ == world) {
                //within range and in same dimension, send packet
                (player).f_8906_.m_141995_((Packet<?>) clientPacket);
            }
        }
    }
}
