// Stand-in for Minecraft's particle render types.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new Named("PARTICLE_SHEET_OPAQUE");

    record Named(String name) implements ParticleRenderType {
    }
}
