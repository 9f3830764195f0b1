/*
 * An animated shock projectile. m_8119_ removes it once f_19797_ passes 100, fires the looping
 * idle animation while it is not in the ground, and then runs the parent m_8119_. An entity hit
 * deals shock damage at base damage unless the target is the shooter itself; living targets also
 * get the EnchantmentHelper hooks and post-hurt effects, and the blast is removed. Block hits
 * defer to the parent and then remove the blast. Animation runs through one AzureLib controller
 * and the instance cache created here.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;
import com.tihyo.legends.sounds.LegendsSounds;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.jetbrains.annotations.NotNull;

public class DragoBlastEntity extends AbstractLegendsArrow implements GeoEntity {

    private float opacity = 1F;
    private int prevRotateTicks = 0;
	private int rotateTicks = 0;
	private int rotOffset = 0;

    public DragoBlastEntity(EntityType<? extends DragoBlastEntity> type, Level worldIn) {
        super(type, worldIn);
    }
    public DragoBlastEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.DRAGO_BLAST.get(), x, y, z, shooter, level);
        // The positional and damage constructors both call m_20242_(true), while the EntityType
        // constructor leaves that to the parent.
        m_20242_(true);
    }

    public DragoBlastEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.DRAGO_BLAST.get(), shooter, level);
        m_20242_(true);
        this.setBaseDamage(damage);
    }

    /**
     * The cache handed back through getAnimatableInstanceCache, which holds this entity's AzureLib
     * animation state.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * The controller's handler always returns CONTINUE. It registers a looping "idle" trigger and
     * a play-once "idle_once" trigger, both on animation.model.idle; m_8119_ fires only the
     * looping one.
     */
    public final AnimationController<DragoBlastEntity> controller = new AnimationController<>(this, "idle",
            event -> PlayState.CONTINUE).triggerableAnim("idle",
            RawAnimation.begin().thenLoop("animation.model.idle")).triggerableAnim("idle_once",
            RawAnimation.begin().thenPlay("animation.model.idle"));
    

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

     @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public int getRotOffset() {
		return rotOffset;
	}

    /**
     * Stored by setTarget and returned by getTarget. The hit handler below uses its own local
     * variable of the same name instead.
     */
    private LivingEntity target;

    public LivingEntity getTarget() {
		return target;
	}

    public void setTarget(LivingEntity pTarget) {
		this.target = pTarget;
	}

    @Override
    public void m_8119_() {
        // Removal is requested here, but the rest of the call still runs, including the parent
        // m_8119_.
        if(this.f_19797_ > 100) {
            this.m_146870_();
        }

        // The trigger fires on every call while the blast is airborne, not once.
        if (!this.isInGround()) {
            this.triggerAnim("idle", "idle");
        }


        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
            Entity target = pResult.m_82443_();
			Entity entity = this.m_37282_();
            // The blast never hurts its own shooter
            if (!(this.m_37282_() instanceof LivingEntity livingOwner) || (target != livingOwner)) {

                // A shooter that is not a LivingEntity, or no shooter at all, passes the check
                // above and then does nothing here.
                if (entity instanceof LivingEntity livingEntity) {
                    DamageSource damagesource = LegendsDamageSource.causeShockDamage(target, livingEntity, 40, true, false);
                    SoundEvent soundevent = LegendsSounds.ELECTRIC_IMPACT;
                    SoundEvent soundevent1 = SoundEvents.f_12323_;
                    // Everything inside this block needs the hurt call to succeed. If it fails,
                    // the blast is not removed here, but both sounds below still play.
                    if (target.m_6469_(damagesource, (float) this.getBaseDamage())) {
                        // Targets of type EntityType.f_20566_ return at once, which skips the
                        // hooks, the removal and both sounds.
                        if (target.m_6095_() == EntityType.f_20566_) {
                            return;
                        }
                        if (target instanceof LivingEntity livingentity1) {
                            // The hooks run first for the struck entity and then for the shooter.
                            // The blast is removed before doPostHurtEffects runs on the target.
                            EnchantmentHelper.m_44823_(livingentity1, entity);
                            EnchantmentHelper.m_44896_((LivingEntity)entity, livingentity1);
                            this.m_146870_();
                            this.doPostHurtEffects(livingentity1);
                        }
                    }
                    // These play for every hit that reaches this branch without the early return,
                    // including failed hurts and targets that are not living entities.
                    this.m_5496_(soundevent, 0.8F, 1);
                    this.m_5496_(soundevent1, 1, 1);
                }
            }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // The parent's block handling runs first, and the blast is then removed whatever that
        // handling did.
        super.m_8060_(pResult);
        this.m_146870_();
    }

    @Override
    public void m_37251_(Entity pProjectile, float pX, float pY, float pZ, float pVelocity, float pInac) {
		// Angles are converted from degrees to radians by multiplying by π/180. pZ is added to pX
		// only for the middle component f1.
		float f = -Mth.m_14031_(pY * ((float)Math.PI / 180F)) * Mth.m_14089_(pX * ((float)Math.PI / 180F));
		float f1 = -Mth.m_14031_((pX + pZ) * ((float)Math.PI / 180F));
		float f2 = Mth.m_14089_(pY * ((float)Math.PI / 180F)) * Mth.m_14089_(pX * ((float)Math.PI / 180F));
		this.m_6686_(f, f1, f2, pVelocity, pInac);
	}

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
    }

    /**
     * Ground impacts use the same ELECTRIC_IMPACT sound that entity hits play.
     */
    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return LegendsSounds.ELECTRIC_IMPACT;
    }

    @Override
    protected boolean tryPickup(Player pPlayer) {
        return false;
    }

    @NotNull
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }
}
