/*
 * A shock projectile that streams particles in flight and damages and slows nearby non-allied
 * entities on every tick. After striking a block it turns to face out of the struck face and fades
 * away. m_8060_ records the struck face in hitDirection, and the tick method reads it once
 * inGroundTime equals 1. The tick method runs its own particle, orientation, fade and area-damage
 * steps before deferring to the superclass tick. Direct entity hits go through m_5790_, which uses
 * the base damage, while the area pulse always deals a fixed 5.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;
import com.tihyo.legends.sounds.LegendsSounds;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.jetbrains.annotations.NotNull;

public class WhiteBlastEntity extends AbstractLegendsArrow implements GeoEntity {

    /**
     * Alpha returned by getOpacity; starts fully opaque and is lowered only in the fade step of
     * the tick method.
     */
    private float opacity = 1.0f;
    private int prevRotateTicks = 0;
    private int rotateTicks = 0;
    private int rotOffset = 0;

    /**
     * Face of the struck block, set in m_8060_; it stays null until a block is hit, and the
     * orientation step skips turning while it is null.
     */
    private Direction hitDirection;

    public WhiteBlastEntity(EntityType<? extends WhiteBlastEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public WhiteBlastEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.WHITE_BLAST.get(), x, y ,z, shooter, level);
        this.m_20242_(true);
    }

    /**
     * The damage passed here becomes the base damage that m_5790_ deals on a direct hit; the other
     * constructors leave the superclass default.
     */
    public WhiteBlastEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.WHITE_BLAST.get(), shooter, level);
        this.m_20242_(true);
        this.setBaseDamage(damage);
    }

    public int getRotateTicks() {
        return rotateTicks;
    }

    public int getPrevRotateTicks() {
        return prevRotateTicks;
    }

    public int getRotOffset() {
        return rotOffset;
    }

    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Ignores its argument and returns the global tick from RenderUtils.
     */
    public double getTick(Object entity) {
        return RenderUtils.getCurrentTick();
    }

    public float getOpacity() {
        return opacity;
    }

    /**
     * The own steps run before super.m_8119_(), so they act on the state the previous superclass
     * tick left behind. Two branches call m_146870_: f_19797_ passing 200, and opacity dropping to
     * zero.
     */
    @Override
    public void m_8119_() {
        if (this.f_19797_ > 200) this.m_146870_();
        // Each in-flight tick emits 30 pairs of particles. Each velocity axis is (random - 0.5) *
        // 0.1, which stays within ±0.05, and Y gets an extra -0.01 for a slight downward drift;
        // for example, a random 0.9 gives 0.04 on X.
        if (!this.isInGround()) {
            for (int i = 0; i < 30; i++) {
                float velX = (this.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f;
                float velY = (this.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f - 0.01f;
                float velZ = (this.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f;

                this.f_19853_.m_7106_((ParticleOptions) PowerRangerParticles.LIGHT_PARTICLE.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), velX, velY, velZ);
                this.f_19853_.m_7106_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_(), this.m_20189_(), velX, velY, velZ);

            }
        }
        if (this.inGroundTime == 1) {
            // Stop and turn to face away from the block side that was hit
            if (this.hitDirection != null) {
                this.m_20334_(0.0f, 0.0f, 0.0f);
                // Yaw is the face's m_122435_ value negated and offset by 180. Pitch is -90 for an
                // UP face, 90 for a DOWN face and 0 for every other face.
                this.m_146922_(-this.hitDirection.m_122435_() + 180.0f);
                this.m_146926_(this.hitDirection == Direction.UP ? -90.0f : (this.hitDirection == Direction.DOWN ? 90.0f : 0.0f));
            }

            this.setInGround(true);
        }
        // Fade out after resting in the ground for a while
        if (this.inGroundTime > 60) {
            // Dropping 0.01 per call from 1.0, opacity reaches zero about 100 calls after
            // inGroundTime passes 60; float rounding can add one more call.
            this.opacity -= 0.01f;

            if (this.opacity <= 0.0f) this.m_146870_();
        }

        final double range = 1.5;
        // Runs only when the owner is a Player, and searches the owner's level for living entities
        // within 1.5 of this entity's box. It is not gated on isInGround, so a target that stays
        // in range takes 5 shock damage on every tick, both in flight and after landing.
        if (this.m_37282_() != null &&  this.m_37282_() instanceof Player owner) {


            for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                // Skips the owner, anyone for whom owner.m_7307_ returns true, and SabaSwordEntity
                // instances; an armor stand is spared only when m_31677_ returns true.
                if (living != owner && !owner.m_7307_(living) && !(living instanceof SabaSwordEntity)) {
                    if(!(living instanceof ArmorStand)||!((ArmorStand) living).m_31677_()){
                        var damage = living.m_6469_(LegendsDamageSource.causeShockDamage(living, owner, 40, false, true), (float) 5);
                        // The effect is added only when the hurt call returned true and the target
                        // level's f_46443_ flag is false, using the arguments 40 and 2.
                        if (damage && !living.f_19853_.f_46443_){
                            LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 2);
                        }
                    }

                }
            }
        }
        super.m_8119_();
    }

    /**
     * Does nothing when the shooter is not a LivingEntity, and ignores the owner and other
     * WhiteBlastEntity instances. A hurt living target gets both EnchantmentHelper hooks, then
     * m_146870_, then doPostHurtEffects. The two sounds play whether or not the hurt call
     * succeeds, except when a hurt target's type is EntityType.f_20566_, where the method returns
     * before them.
     */
    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        Entity shooterEntity = this.m_37282_();
        if (this.m_37282_() instanceof LivingEntity owner) {
            if (entity == owner || entity instanceof  WhiteBlastEntity)
                return;
        }
        if (shooterEntity instanceof LivingEntity livingEntity) {
            DamageSource damagesource = LegendsDamageSource.causeShockDamage(this, livingEntity, 40, true, false);
            SoundEvent soundevent = LegendsSounds.ELECTROCUTED;
            SoundEvent soundevent1 = SoundEvents.f_12323_;
            if (entity.m_6469_(damagesource, (float) this.getBaseDamage())) {
                if (entity.m_6095_() == EntityType.f_20566_) {
                    return;
                }

                if (entity instanceof LivingEntity hitLiving) {
                    EnchantmentHelper.m_44823_(hitLiving, shooterEntity);
                    EnchantmentHelper.m_44896_((LivingEntity) shooterEntity, hitLiving);
                    this.m_146870_();

                    this.doPostHurtEffects(hitLiving);
                }
            }
            this.m_5496_(soundevent, 0.2f,1.0f);
            this.m_5496_(soundevent1, 1.0f,1.0f);
        }
    }

    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return LegendsSounds.ELECTROCUTED;
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // The superclass handling runs first; the face is stored afterwards for the tick step that
        // checks inGroundTime == 1.
        super.m_8060_(pResult);
        this.hitDirection = pResult.m_82434_();

        // Ten iterations, each spawning two particle types with the same random velocity spread
        // used in flight.
        for (int i = 0; i < 10; i++) {
            float velX = (this.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f;
            float velY = (this.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f - 0.01f;
            float velZ = (this.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f;

            this.f_19853_.m_7106_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_(), this.m_20189_(), velX, velY, velZ);
            this.f_19853_.m_7106_(ParticleTypes.f_123790_, this.m_20185_(), this.m_20186_(), this.m_20189_(), velX, velY, velZ);

        }
    }

    /**
     * Turns the three angles, given in degrees, into a direction vector using 0.017453292 (π/180),
     * then passes it with the velocity and inaccuracy to m_6686_. pZ enters only the vertical
     * component, where it is added to pX.
     */
    @Override
    public void m_37251_(Entity pShooter, float pX, float pY, float pZ, float pVelocity, float pInaccuracy)
    {
        float f = -Mth.m_14031_(pY * 0.017453292F) * Mth.m_14089_(pX * 0.017453292F);
        float f1 = -Mth.m_14031_((pX + pZ) * 0.017453292F);
        float f2 = Mth.m_14089_(pY * 0.017453292F) * Mth.m_14089_(pX * 0.017453292F);
        this.m_6686_((double)f, (double)f1, (double)f2, pVelocity, pInaccuracy);

    }


    /**
     * Returns a stack of Items.f_41852_, and tryPickup below returns false for every player.
     */
    @NotNull
    @Override
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }

    @Override
    protected boolean tryPickup(Player pPlayer) {
        return false;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    /**
     * Only superclass data is written and read here; opacity and hitDirection are not stored in
     * the tag.
     */
    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
    }

}
