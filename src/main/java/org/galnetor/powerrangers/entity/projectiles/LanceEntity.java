/*
 * LanceEntity is an animated AbstractLegendsArrow projectile that hurts with causeSlashingDamage.
 * A direct hit in m_5790_ deals a fixed 20. On each m_8119_ call, a sweep of living entities
 * within 1 of its box deals getBaseDamage and also adds an effect. The sweep needs a Player owner
 * and an inGroundTime of 0. The shooter constructor seeds an "until_death" countdown of 100 in
 * persistent data when m_5776_ is false, and m_146870_ is called once it reaches 0.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class LanceEntity extends AbstractLegendsArrow implements GeoEntity {

    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    private Float damage = 20f;

    /**
     * The argument is ignored and the damage field, 20, is returned. m_5790_ uses this instead of
     * getBaseDamage, so the damage given to the shooter constructor affects only the sweep.
     */
    public float getDamage(LivingEntity livingEntity) {
        return this.damage;
    }

    public LanceEntity(EntityType<? extends LanceEntity> type, Level worldIn) {
        super(type, worldIn);
        // Only this constructor randomizes rotateTicks, using nextInt(140). m_8119_ later sets it
        // to 1 whenever the lance is not in the ground.
        this.rotateTicks = worldIn.f_46441_.nextInt(140);
    }

    public LanceEntity(Level worldIn, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.LANCE_ENTITY.get(), shooter, worldIn);
        this.setBaseDamage(damage);
        if (!m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    private int prevRotateTicks = 0;
    private int rotateTicks = 0;
    private int rotOffset = 0;

    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.f_12446_;
    }

    @Override
    public void setSoundEvent(SoundEvent pSound) {
        // pSound is discarded, and the parent always receives getDefaultHitGroundSoundEvent, so
        // callers cannot change the sound.
        super.setSoundEvent(getDefaultHitGroundSoundEvent());
    }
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
    protected ItemStack getPickupItem() {
        return new ItemStack(PowerRangerItems.POWER_LANCE_MM.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state callback always answers CONTINUE, so "thrown" plays only when triggered, and
        // then holds on the end of the "idle" animation.
        controllers.add(new AnimationController<>(this, "baseAnim", event -> PlayState.CONTINUE)
                .triggerableAnim("thrown", RawAnimation.begin().thenPlayAndHold("idle")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
    protected void m_5790_(EntityHitResult hitResult) {
        Entity owner = this.m_37282_();
        Entity entityHit = hitResult.m_82443_();
        if (owner instanceof LivingEntity living) {
            // The hurt result is not checked: m_146870_ follows any direct hit once the owner is a
            // LivingEntity. Unlike the sweep, this path neither excludes the owner nor adds an
            // effect.
            entityHit.m_6469_(LegendsDamageSource.causeSlashingDamage(hitResult.m_82443_(), living, 40, true, false), this.getDamage(living));
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Copied before this call changes rotateTicks, so the pair holds the earlier and the
        // current value.
        this.prevRotateTicks = this.rotateTicks;
        int range = 1;
        if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
            if (inGroundTime == 0) {
                for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                    if (living != owner) {
                        if (!owner.m_7307_(living) && !(living instanceof ArmorStand)) {
                            // No m_146870_ follows a sweep hit, so the lance can hit the same
                            // entity on later calls while inGroundTime stays 0. The effect is
                            // added only when m_6469_ returns true.
                            if (!living.f_19853_.f_46443_) {
                                if (living.m_6469_(LegendsDamageSource.causeSlashingDamage(living, owner, 40, true, false), (float)this.getBaseDamage())) {
                                    LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 5);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!isInGround()) {
            rotateTicks = 1;
        }

        Entity entity = this.m_37282_();

        if (this.m_5842_()) {
            this.m_146870_();
        }

        this.m_20242_(true);
        // Decremented once per call, after the parent update and the sweep, and only when m_5776_
        // is false. Starting from 100, the hundredth call brings it to 0 and triggers m_146870_.
        if (!m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", this.getPersistentData().m_128451_("until_death") - 1);
        }
        if (!m_183503_().m_5776_() && this.getPersistentData().m_128451_("until_death") <= 0) {
            this.m_146870_();
        }
    }
}
