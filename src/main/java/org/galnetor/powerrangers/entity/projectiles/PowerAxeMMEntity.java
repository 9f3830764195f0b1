/*
 * Thrown axe projectile with an AzureLib controller, whose tick keeps hurting living things around
 * it and counts down its own lifetime. While the owner is a Player and inGroundTime is 0, each
 * tick hurts nearby living entities with getBaseDamage and adds an effect to them. A direct entity
 * hit instead deals the fixed 20 from getDamage and removes the axe. The damage constructor seeds
 * "until_death" at 100 in persistent data, and each tick lowers it by one and removes the axe once
 * it reaches 0; both steps run only when m_183503_().m_5776_() is false.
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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class PowerAxeMMEntity extends AbstractLegendsArrow implements GeoEntity {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    /**
     * Fixed at 20 and never reassigned here; getDamage returns it whatever entity is passed in.
     */
    private Float damage = 20F;

    public float getDamage(LivingEntity living) {
        return damage;
    }

    public PowerAxeMMEntity(EntityType<? extends PowerAxeMMEntity> type, Level worldIn) {
        super(type, worldIn);
        // Starts rotateTicks at a random value from 0 to 139 using the level's f_46441_; the field
        // initializer for rotateTicks has already run by now, so this value stands.
        this.rotateTicks = worldIn.f_46441_.nextInt(140);
    }

    public PowerAxeMMEntity(Level worldIn, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.POWER_AXE_MM_ENTITY.get(), shooter, worldIn);
        this.setBaseDamage(damage);
        // Only this constructor seeds the countdown; from 100, the axe is removed on the 100th
        // tick that decrements it.
        if (!m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public PowerAxeMMEntity(EntityType<? extends PowerAxeMMEntity> splitEntityType, LivingEntity shooter, Level worldIn) {
        super(splitEntityType, shooter, worldIn);
    }

    public PowerAxeMMEntity(Level level, double x, double y, double z){
        super(PowerRangerEntities.POWER_AXE_MM_ENTITY.get(), x, y,z, level);
    }


    private int prevRotateTicks = 0;
    private int rotateTicks = 0;
    private int rotOffset = 0;

    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.f_12446_;
    }

    @Override
    public void setSoundEvent(SoundEvent pSound) {
        // Ignores pSound and always installs the default ground-hit sound, so callers cannot
        // change it.
        super.setSoundEvent(getDefaultHitGroundSoundEvent());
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
    @Override
    protected ItemStack getPickupItem() {

        return new ItemStack((ItemLike) PowerRangerItems.POWER_AXE_MM.get());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always continues, so the controller only plays what is triggered; "thrown"
        // plays "idle" once and holds its last frame.
        AnimationController<PowerAxeMMEntity> baseAnim = new AnimationController<>(this, "baseAnim", (state) -> {
            return PlayState.CONTINUE;
        });
        baseAnim.triggerableAnim("thrown", RawAnimation.begin().thenPlayAndHold("idle"));
        controllers.add(baseAnim);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }



    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity owner = this.m_37282_();
        Entity entityHit = hit.m_82443_();
        // super.m_5790_ is not called. When the owner is not a LivingEntity, nothing happens at
        // all: no damage is dealt and the axe is not removed.
        if (owner instanceof LivingEntity living) {
            entityHit.m_6469_(LegendsDamageSource.causeSlashingDamage(hit.m_82443_(), living, 40, true, false), this.getDamage(living));
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Saved before rotateTicks can change below, so the two getters expose this tick's old and
        // new values.
        this.prevRotateTicks = this.rotateTicks;
        int range = 1;
        if (m_37282_() != null && m_37282_() instanceof Player owner && inGroundTime == 0) {
            // Searches the owner's level inside the axe's box grown by range 1 on each side; the
            // search repeats every tick, so a target still in range is tried again on later ticks.
            for (LivingEntity living : m_37282_().f_19853_.m_45976_(LivingEntity.class, m_142469_().m_82400_(range))) {
                // damage everything nearby except the owner, its allies and armor stands
                if (living != owner && !owner.m_7307_(living) && !(living instanceof ArmorStand) && !living.f_19853_.f_46443_) {
                    // Uses getBaseDamage, not the 20 from getDamage, and adds the effect only when
                    // the hurt call returns true.
                    if (living.m_6469_(LegendsDamageSource.causeSlashingDamage(living, owner, 40, true, false), (float) getBaseDamage())) {
                        LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 5);
                    }
                }
            }

        }
        if (!this.isInGround()) {
            // Not tied to flight progress: rotateTicks is set to 1 on every tick the axe is not in
            // the ground, replacing the random start from the constructor.
            this.rotateTicks = 1;
        }
        Entity owner = m_37282_();
        if (m_5842_()) {
            // Remove when underwater
            this.m_146870_();
        }
        this.m_20242_(true);
        if (!this.m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", this.getPersistentData().m_128451_("until_death") - 1);
        }

        // Checked after the decrement, so a value of 1 at the start of a tick becomes 0 and the
        // axe is removed on that same tick.
        if (!this.m_183503_().m_5776_() && this.getPersistentData().m_128451_("until_death") <= 0) {
            this.m_146870_();
        }

    }


}
