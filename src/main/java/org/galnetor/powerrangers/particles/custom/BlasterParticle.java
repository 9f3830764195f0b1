/*
 * Client particle for a bolt trail. The constructor takes its starting motion from the spawner and
 * sets fixed values for the rest. Each tick runs the base tick first, then picks the sprite again,
 * then lowers f_107230_ by 0.1 and removes the particle once that value reaches zero. A nested
 * factory holds the sprite set that every particle it makes uses.
 */
package org.galnetor.powerrangers.particles.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Trail left behind a bolt: it drifts with the given speed, slows and fades out.
 */
public class BlasterParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected BlasterParticle(ClientLevel pLevel, double pX, double pY, double pZ,
                            double pXSpeed, double pYSpeed, double pZSpeed,
                            SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ);
        this.f_107226_ = 0.0F;
        this.f_172258_ = 0.8F;
        this.sprites = pSprites;

        // The speed arguments are copied unchanged into the particle's motion.
        this.f_107215_ = pXSpeed;
        this.f_107216_ = pYSpeed;
        this.f_107217_ = pZSpeed;

        this.f_107663_ = 0.25F;
        this.f_107225_ = 10;
        this.f_107230_ = 1.0f;

        // The sprite is picked before the first tick, so the particle has a texture even if it is
        // drawn before it ticks.
        this.m_108339_(pSprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // This runs after the base tick, so the sprite choice reflects the state that tick left.
        this.m_108339_(sprites);

        // Starting at 1.0 and dropping 0.1 each tick, the value reaches zero after about ten
        // ticks. The <= test matters because repeated float steps of 0.1 may not land exactly on
        // zero.
        this.f_107230_ -= 0.1f;
        if (this.f_107230_ <= 0) this.m_107274_();
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements ParticleProvider<SimpleParticleType> {
        /**
         * One factory per sprite set; every particle it builds shares that set.
         */
        private final SpriteSet sprites;

        public Factory(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX,
                                       double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            // The type argument is not read.
            return new BlasterParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
