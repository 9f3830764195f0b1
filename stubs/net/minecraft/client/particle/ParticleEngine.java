// Stand-in for Minecraft's ParticleEngine: particle providers by type, and the live particles it ticks.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.m_107419_(new Sprites(type)));
    }

    public Map<ParticleType<?>, ParticleProvider<?>> providers() {
        return providers;
    }

    public List<Particle> particles() {
        return particles;
    }

    /** Makes a particle through its type's provider and keeps it; null when the type has no provider. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider == null) return null;
        Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void m_107388_() {
        for (Particle particle : new ArrayList<>(particles)) particle.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** The sprites of a particle type; there is no texture atlas, so one placeholder sprite. */
    private record Sprites(ParticleType<?> type) implements SpriteSet {
        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return new TextureAtlasSprite(new ResourceLocation("minecraft", "missingno"));
        }
    }
}
