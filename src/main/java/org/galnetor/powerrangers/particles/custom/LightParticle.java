/*
 * Client particle that takes its sprite from a SpriteSet and each tick lowers one value by 0.05,
 * re-rolling it between 0.3 and 0.5 on even counts, which gives a flicker. The nested Provider
 * keeps the sprite set and builds one particle per spawn request, passing position and speed
 * through.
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

public class LightParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected LightParticle(ClientLevel pLevel, double pX, double pY, double pZ,
                            double pXSpeed, double pYSpeed, double pZSpeed,
                            SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ);
        this.f_107226_ = 0.0F;
        this.f_172258_ = 0.8F;
        this.sprites = pSprites;

        // Math.random()*2-1 lies in [-1, 1), so each speed gets up to 0.1 of jitter either way; a
        // requested x-speed of 0 lands in [-0.1, 0.1).
        this.f_107215_ = pXSpeed + (Math.random()*2 - 1) * 0.1f;
        this.f_107216_ = pYSpeed + (Math.random()*2 - 1) * 0.1f;
        this.f_107217_ = pZSpeed + (Math.random()*2 - 1) * 0.1f;

        // Multiplying two random floats skews results low: at 0.5 and 0.5 this gives
        // 0.25*(1.25+1)=0.5625, within a range of 0.25 to just under 1.5.
        this.f_107663_ = 0.5F * (this.f_107223_.nextFloat() * this.f_107223_.nextFloat() * 5.0F + 1.0F) * 0.5F;
        // The denominator lies in [0.2, 1.0), so the result runs from 16 (10/1+6) up to 56
        // (10/0.2+6).
        this.f_107225_ = (int)(10.0D / (this.f_107223_.nextFloat() * 0.8D + 0.2D)) + 6;

        this.f_107230_ = 0.5f;

        this.m_108339_(pSprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        this.m_108339_(sprites);

        // random fading effect
        this.f_107230_ -= 0.05f;
        if (this.f_107230_ <= 0) this.m_107274_();

        // On even counts of f_107224_ this replaces the decremented value with 0.3 to 0.5.
        if (this.f_107224_ % 2 == 0)
        this.f_107230_ = 0.3f + this.f_107223_.nextFloat() * 0.2f;
    }


    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        public Particle m_6966_(SimpleParticleType pType, ClientLevel pLevel, double pX,
                                       double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new LightParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.sprites);
        }
    }
}
