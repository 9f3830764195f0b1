// Stand-in for Legends' RenderHelper: spawning particles around an entity (particles are not rebuilt, so nothing is spawned).
package com.tihyo.legends.utils.client;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public class RenderHelper {
    public static void spawnParticleAtEntity(Entity entity, ParticleOptions particle, int count, double yOffset, float spreadX, float spreadY, float spreadZ, double speed, boolean force) {}

    public static void spawnParticleAtEntity(Entity entity, ParticleOptions particle, int count, double yOffset, float spreadX, float spreadY, float spreadZ, double speed, double scale) {}
}
