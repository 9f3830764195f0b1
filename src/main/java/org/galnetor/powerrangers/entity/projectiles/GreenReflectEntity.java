/*
 * GreenReflectEntity is an AbstractLegendsArrow projectile that hurts living entities near it on
 * each m_8119_ call and on a direct entity hit. Both paths use causeShockDamage with 40 as the
 * third argument, the owner as attacker and getBaseDamage as the amount. It applies no effect and
 * has no animation. Its sweep box is widened by only 1, and PowerRangerSounds.BLASTER_HIT serves
 * as both its direct-hit and ground-hit sound.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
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
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class GreenReflectEntity extends AbstractLegendsArrow {

    public GreenReflectEntity(EntityType<? extends GreenReflectEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public GreenReflectEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.GREEN_REFLECT.get(), x, y, z, shooter, level);
        m_20242_(true);

    }

    public GreenReflectEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.GREEN_REFLECT.get(), shooter, level);
        m_20242_(true);
        setBaseDamage(damage);

    }

    private float opacity = 1.0F;
    private int prevRotateTicks = 0;
    private int rotateTicks = 0;
    private int rotOffset = 0;
    private Direction hitDirection;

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
        // After f_19797_ passes 100, m_146870_ is called, but the sweep and super.m_8119_ still
        // run in that call.
        if (this.f_19797_ > 100) {
            this.m_146870_();
        }
        int range = 1;
        if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
            if (inGroundTime == 0) {
                // The query runs in the owner's level rather than this entity's own, around this
                // entity's box widened by 1. It is skipped unless the owner is a Player and
                // inGroundTime is 0.
                for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                    if (living != owner) {
                        if (!owner.m_7307_(living) && !(living instanceof ArmorStand)) {
                            // The m_6469_ result is ignored, so m_146870_ follows every eligible
                            // entity whether or not the hurt landed. The loop keeps going, so
                            // several entities can be hurt in one call.
                            living.m_6469_(LegendsDamageSource.causeShockDamage(living, owner, 40, true, false), (float)this.getBaseDamage());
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
     * living target, both EnchantmentHelper calls run, then m_146870_ and doPostHurtEffects. A
     * successful hurt on type EntityType.f_20566_ returns before the sounds.
     */
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        Entity entity1 = this.m_37282_();
        if (this.m_37282_() instanceof LivingEntity owner) {
            if (entity == owner) return;
        }
        if (entity1 instanceof LivingEntity livingEntity) {
            DamageSource damagesource = LegendsDamageSource.causeShockDamage(entity, livingEntity, 40, true, false);
            SoundEvent soundevent = PowerRangerSounds.BLASTER_HIT;
            SoundEvent soundevent1 = SoundEvents.f_12323_;
            if (entity.m_6469_(damagesource, (float)this.getBaseDamage())) {
                if (entity.m_6095_() == EntityType.f_20566_) {
                    return;
                }
                if (entity instanceof LivingEntity) {
                    LivingEntity livingentity1 = (LivingEntity)entity;
                    EnchantmentHelper.m_44823_(livingentity1, entity1);
                    EnchantmentHelper.m_44896_((LivingEntity)entity1, livingentity1);
                    this.m_146870_();
                    this.doPostHurtEffects(livingentity1);
                }
            }
            // Both sounds play with 0.8F and 1.0F, even when the hurt was rejected.
            this.m_5496_(soundevent, 0.8F, 1.0F);
            this.m_5496_(soundevent1, 1.0F, 1.0F);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        this.m_146870_();
    }

    @Override
    public void m_37251_(Entity pShooter, float pX, float pY, float pZ, float pVelocity, float pInaccuracy) {
        // Same direction math as GreenOrbEntity: the angles in degrees are multiplied by PI/180,
        // and the second component is driven by pX + pZ alone.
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
        return PowerRangerSounds.BLASTER_HIT;
    }
    protected boolean tryPickup(Player pPlayer) {
        return false;
    }

    @NotNull
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }

}
