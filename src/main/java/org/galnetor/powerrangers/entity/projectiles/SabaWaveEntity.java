/*
 * Short-lived wave entity that travels along its yaw and strikes living things around it; all tick
 * work after super.m_8119_ is skipped when the level's f_46443_ flag is set. Each remaining tick
 * counts lifeTicks down and moves the wave forward at 1.2, with a second move one unit higher when
 * f_19862_ is set. It then hurts every nearby living entity except the owner and those already
 * carrying SABA_WAVE_EFFECT, and emits three particles. A successful hit adds SABA_WAVE_EFFECT,
 * and while a target has it, this wave and any other skip that target. It registers no synced data
 * and writes nothing to saved tags.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.interfaces.IIndestructibleEntity;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.particles.PowerRangerParticles;

public class SabaWaveEntity extends Entity implements GeoEntity, IIndestructibleEntity {

    /**
     * Only set by the positional constructor; the type-and-level constructor leaves it null, so
     * the owner check in the tick loop then excludes no one.
     */
    private final Player owner;
    private int lifeTicks = 30;
    private int rotOffset = 0;

    public SabaWaveEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.owner = null;
    }

    public SabaWaveEntity(Level level,
                           double x,
                           double y,
                           double z,
                           float yaw,
                           Player owner) {

        super(PowerRangerEntities.SABA_WAVE.get(), level);

        this.owner = owner;

        this.m_6034_(x, y, z);
        this.m_146922_(yaw);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.f_19853_.f_46443_) return;

        // The check reads the value before the decrement: from 30, ticks one through thirty pass
        // and leave 29 down to 0, and the thirty-first tick removes the wave.
        if (lifeTicks-- <= 0) {
            this.m_146870_();
            return;
        }

        /* move forward */
        Vec3 forward = Vec3.m_82498_(0, this.m_146908_()).m_82490_(1.2);

        // Only the horizontal components come from the 1.2-scaled forward vector; the vertical
        // component keeps the current m_20184_().f_82480_ value.
        this.m_20334_(forward.f_82479_, this.m_20184_().f_82480_, forward.f_82481_);
        this.m_6478_(MoverType.SELF, this.m_20184_());

        /* step up when blocked horizontally */
        if (this.f_19862_) {
            // Adds one unit to the y component and moves a second time this tick; the (1, 0, 1)
            // factors applied afterwards keep x and z.
            this.m_20256_(this.m_20184_().m_82520_(0, 1, 0));
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82542_(1, 0, 1));
        }

        // lifeTicks was already decremented, so the thirtieth tick ends at 0 and skips damage and
        // particles; only 29 of the 30 ticks strike.
        if (lifeTicks > 0) {
            // The box is grown by 3.5 on each side, so targets well off the wave's path are still
            // hit.
            AABB area = this.m_142469_().m_82400_(3.5);

            for (Entity entity : f_19853_.m_45933_(null, area)) {
                if (entity instanceof LivingEntity target) {
                    // Skipping carriers of SABA_WAVE_EFFECT keeps a target from being hurt on
                    // every tick; the effect is only added after a hurt call that returns true.
                    if (entity == owner
                            || target.m_21023_(PowerRangerAbilities.SABA_WAVE_EFFECT.get())) continue;

                    DamageSource source = LegendsDamageSource.causeLightDamage(target, owner,
                            40, true, false);

                    // Each accepted hit deals 75 damage; all three effects are added only when
                    // m_6469_ reports that the damage went through.
                    if (target.m_6469_(source, 75.0f)) {
                        if (!target.f_19853_.f_46443_) {
                            LegendsAbilities.addEffect(target, PowerRangerAbilities.FLASH_EFFECT.get(), 60, 80);
                            LegendsAbilities.addEffect(target, PowerRangerAbilities.SABA_WAVE_EFFECT.get(), 40, 1);
                            LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 2);
                        }
                    }
                }
            }

            ((ServerLevel) this.f_19853_).m_8767_(
                    ParticleTypes.f_123796_,
                    this.m_20185_(),
                    this.m_20186_() + 1.0,
                    this.m_20189_(),
                    1, 0.2, 0.2, 0.2, 0.1
            );
            ((ServerLevel) this.f_19853_).m_8767_(
                    ParticleTypes.f_123759_,
                    this.m_20185_(),
                    this.m_20186_() + 1.0,
                    this.m_20189_(),
                    1, 0.2, 0.2, 0.2, 0.1
            );
            ((ServerLevel) this.f_19853_).m_8767_(
                    PowerRangerParticles.LIGHT_PARTICLE.get(),
                    this.m_20185_(),
                    this.m_20186_() + 1.0,
                    this.m_20189_(),
                    1, 0.2, 0.2, 0.2, 0.1
            );
        }
    }

    public int getRotOffset() {
        return rotOffset;
    }

    @Override
    protected void m_8097_() {}

    /**
     * Both tag hooks are empty, so lifeTicks and owner are neither written nor read back.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    // Instance cache used for rendering
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * Registers no controllers, so the cache has no animations to drive.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    /**
     * Ignores its argument and returns the current tick from RenderUtils.
     */
    public double getTick(Object entity) {
        return RenderUtils.getCurrentTick();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return cache;
    }
}
