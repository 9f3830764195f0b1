/*
 * A second bolt trail type that adds no behaviour of its own. Its factory keeps one sprite set and
 * builds each particle at the position and speed the spawner gives, with all setup and per-tick
 * work inherited from BlasterParticle.
 */
package org.galnetor.powerrangers.particles.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Trail left behind an axe bolt; it moves and fades as the blaster bolt's does.
 */
public class AxeParticle extends BlasterParticle {

    protected AxeParticle(ClientLevel pLevel, double pX, double pY, double pZ,
                          double pXSpeed, double pYSpeed, double pZSpeed,
                          SpriteSet pSprites) {
        // Every argument is passed straight through, so all setup values and the tick behaviour
        // come from BlasterParticle.
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, pSprites);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements ParticleProvider<SimpleParticleType> {
        /**
         * This one sprite set is shared by every particle the factory makes.
         */
        private final SpriteSet sprites;

        public Factory(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX,
                                       double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // The particle type argument is never read; only the position, the speed and the
            // stored sprites reach the particle.
            return new AxeParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
