/*
 * GreenOrbEntity is an AbstractLegendsArrow projectile that hurts other living entities in two
 * ways: each m_8119_ call sweeps a box around it for entities to shock, and m_5790_ handles a
 * direct entity hit. Both paths use LegendsDamageSource.causeShockDamage with the owner as
 * attacker and getBaseDamage as the amount, and both skip the owner. They add a LegendsAbilities
 * effect only when m_6469_ returns true and the target's f_46443_ is false. The sweep runs only
 * when the owner is a Player and inGroundTime is 0. An AzureLib controller plays the idle
 * animation while the orb is not in the ground.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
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
import org.jetbrains.annotations.NotNull;

public class GreenOrbEntity extends AbstractLegendsArrow implements GeoEntity {

    public GreenOrbEntity(EntityType<? extends GreenOrbEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Both shooter constructors call m_20242_(true) right after super. This one takes an explicit
     * position, while the one below also sets the base damage that every hurt call in this class
     * reads.
     */
    public GreenOrbEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.GREEN_ORB.get(), x, y, z, shooter, level);
        m_20242_(true);

    }

    public GreenOrbEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.GREEN_ORB.get(), shooter, level);
        m_20242_(true);
        setBaseDamage(damage);

    }
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    /**
     * The state callback always answers CONTINUE, so this controller plays only what triggerAnim
     * starts: "idle" loops animation.model.idle and "idle_once" plays it a single time.
     */
    public final AnimationController<GreenOrbEntity> controller = new AnimationController<>(this, "idle", event -> PlayState.CONTINUE)
            .triggerableAnim("idle", RawAnimation.begin().thenLoop("animation.model.idle"))
            .triggerableAnim("idle_once", RawAnimation.begin().thenPlay("animation.model.idle"));
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    private float opacity = 1.0F;
    private int prevRotateTicks = 0;
    private int rotateTicks = 0;
    private int rotOffset = 0;
    public int getRotateTicks()
    {
        return rotateTicks;
    }

    public int getPrevRotateTicks()
    {
        return prevRotateTicks;
    }

    public int getRotOffset()
    {
        return rotOffset;
    }

    public float getOpacity() { return this.opacity; }

    @Override
    public void m_8119_() {
        // Once f_19797_ exceeds 100, m_146870_ is called, but the rest of the method still runs in
        // the same call, including the sweep and super.m_8119_.
        if (this.f_19797_ > 100) {
            this.m_146870_();
        }

        // Retriggers the looping "idle" animation on the controller named "idle" on every call
        // while the orb is not in the ground.
        if (!isInGround()) {
            triggerAnim("idle", "idle");
        }
        int range = 2;
        // The sweep needs a Player owner; any other shooter type, or none, skips it and only
        // super.m_8119_ runs.
        if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
            if (inGroundTime == 0) {
                // The query runs in this orb's level, around this orb's box widened by range 2;
                // GreenReflectEntity uses 1. Every entity in the list is processed, so several can
                // be hurt in one call.
                for (LivingEntity living : this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                    if (living != owner) {
                        // Entities for which owner.m_7307_(living) is true, and armor stands, are
                        // skipped. m_146870_ is reached for every other entity even when m_6469_
                        // returns false, so a rejected hurt still ends the orb.
                        if (!owner.m_7307_(living) && !(living instanceof ArmorStand)) {
                            // The sweep passes 100 as the third causeShockDamage argument, where
                            // the direct hit in m_5790_ passes 40.
                            if (living.m_6469_(LegendsDamageSource.causeShockDamage(living, owner, 100, true, false), (float)this.getBaseDamage())) {
                                if (!living.f_19853_.f_46443_) {
                                    LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 5);
                                }
                            }
                            this.m_146870_();
                        }
                    }
                }
            }
        }
        super.m_8119_();

    }

    /**
     * Hits on the owner return at once. If the owner is a LivingEntity and the hurt succeeds on a
     * living target, the two EnchantmentHelper calls run and the effect is added. Then m_146870_
     * and doPostHurtEffects follow.
     */
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        Entity entity1 = this.m_37282_();
        if (this.m_37282_() instanceof LivingEntity owner) {
            if (entity == owner) return;
        }
        if (entity1 instanceof LivingEntity livingEntity) {
            DamageSource damagesource = LegendsDamageSource.causeShockDamage(entity, livingEntity, 40, true, false);
            SoundEvent soundevent = LegendsSounds.ELECTRIC_IMPACT;
            SoundEvent soundevent1 = SoundEvents.f_12323_;
            if (entity.m_6469_(damagesource, (float)this.getBaseDamage())) {
                // A successful hurt on an entity of type EntityType.f_20566_ returns here, before
                // the impact sounds, so that case plays neither sound.
                if (entity.m_6095_() == EntityType.f_20566_) {
                    return;
                }
                if (entity instanceof LivingEntity) {
                    LivingEntity livingentity1 = (LivingEntity)entity;
                    EnchantmentHelper.m_44823_(livingentity1, entity1);
                    // entity1 already matched LivingEntity in the enclosing check, so this cast
                    // holds.
                    EnchantmentHelper.m_44896_((LivingEntity)entity1, livingentity1);
                    if (!livingentity1.f_19853_.f_46443_) {
                        LegendsAbilities.addEffect(livingentity1, MobEffects.f_19597_, 40, 5);
                    }
                    this.m_146870_();
                    this.doPostHurtEffects(livingentity1);
                }
            }
            // Both sounds play whether or not the hurt succeeded, as long as neither early return
            // was taken.
            this.m_5496_(soundevent, 0.8F, 1.0F);
            this.m_5496_(soundevent1, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // Block hits keep the parent handling and then call m_146870_.
        super.m_8060_(pResult);
        this.m_146870_();
    }

    @Override
    public void m_37251_(Entity pShooter, float pX, float pY, float pZ, float pVelocity, float pInaccuracy) {
        // The angles pX, pY and pZ are multiplied by PI/180 to turn degrees into radians. pX and
        // pY shape the first and third components, and the second uses only pX + pZ. The vector
        // then goes to m_6686_ with the given velocity and inaccuracy.
        float f = -Mth.m_14031_(pY * ((float)Math.PI / 180F)) * Mth.m_14089_(pX * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((pX + pZ) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(pY * ((float)Math.PI / 180F)) * Mth.m_14089_(pX * ((float)Math.PI / 180F));
        this.m_6686_(f, f1, f2, pVelocity, pInaccuracy);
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
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return LegendsSounds.ELECTRIC_IMPACT;
    }
    /**
     * Returns false for every player, and getPickupItem below yields a stack of Items.f_41852_.
     */
    protected boolean tryPickup(Player pPlayer) {
        return false;
    }

    @NotNull
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }
}
