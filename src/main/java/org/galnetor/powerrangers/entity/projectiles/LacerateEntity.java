/*
 * LacerateEntity is a NoArrowAbstractArrow projectile whose motion is rebuilt from its owner on
 * every m_8119_ call. Its lifetime is a countdown kept in persistent data under "until_death".
 * Each call runs the parent update, decrements the counter when m_5776_ is false, and scales the
 * owner's m_20154_ vector by 3. It then hurts nearby living entities other than the owner with
 * causeLaserDamage, adding an effect and, where EntityHelper.hasBlood holds, bleeding. m_5790_
 * does the same for a direct hit, and a block hit only calls m_146870_.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.jetbrains.annotations.NotNull;

public class LacerateEntity extends NoArrowAbstractArrow {

    private boolean dealtDamage;
    public int soundCooldown = 0;
    private int prevRotateTicks = 0;
    private int maxTicks = 20;
    private int rotateTicks = 0;
    private int rotOffset = 0;

    public LacerateEntity(EntityType<? extends LacerateEntity> type, Level worldIn) {
        super(type, worldIn);
        // Seeds the countdown at 100 only when m_183503_().m_5776_() is false. The decrement and
        // the removal test in m_8119_ are guarded the same way, so the counter is only touched on
        // that side.
        if (!m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public LacerateEntity(Level worldIn, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.LACERATE.get(), shooter, worldIn);

        this.m_36781_(damage);
        if (!m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public LacerateEntity(EntityType<? extends LacerateEntity> slashEntityEntityType, LivingEntity shooter, Level worldIn) {
        super(slashEntityEntityType, shooter, worldIn);
    }


    public LacerateEntity(Level level, double x, double y, double z) {
        super(PowerRangerEntities.LACERATE.get(), x, y, z, level);
    }


    @Override
    public void m_7380_(@Nonnull CompoundTag compound) {
        super.m_7380_(compound);
        // max_ticks is written here and read back in m_7378_, so a reloaded entity gets the stored
        // value rather than the field default of 20.
        compound.m_128405_("max_ticks", this.maxTicks);
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag compound) {
        super.m_7378_(compound);
        this.maxTicks = compound.m_128451_("max_ticks");
    }

    @NotNull
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_41852_);
    }

    @Override
    public boolean m_6087_() { return false; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity entity = this.m_37282_();

        // When m_5842_ is true, m_146870_ is called, yet the rest of the method still runs in this
        // call.
        if (this.m_5842_()) {
            this.m_146870_();
        }
        this.soundCooldown--;


        // Applied on every call, so it also holds for instances built by constructors that never
        // call it.
        this.m_20242_(true);
        if (!m_183503_().m_5776_()) {
            // Worked example: starting from 100, the counter reads 99 after the first call and 0
            // after the hundredth, and the check below then calls m_146870_.
            this.getPersistentData().m_128405_("until_death", this.getPersistentData().m_128451_("until_death") - 1);
        }
        if (!m_183503_().m_5776_() && this.getPersistentData().m_128451_("until_death") <= 0) {
            this.m_146870_();
        }
        if (entity != null) {

            // Motion is rebuilt from the owner's current vector on every call. If looking is (0,
            // 0, 1), the components passed to m_20334_ are (0, 0, 3).
            Vec3 looking = entity.m_20154_().m_82541_();

            float velocity = 3F;

            this.m_20334_(looking.f_82479_ * velocity, looking.f_82480_ * velocity, looking.f_82481_ * velocity);
        }
        float range = 2;
        // This sweep has no inGroundTime check and never calls m_146870_. An entity that stays
        // within 2 of the box is therefore hurt again on every call that m_6469_ accepts.
        if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
            for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                if (living != owner) {
                    if (!owner.m_7307_(living) && !(living instanceof ArmorStand)) {
                        if (!living.f_19853_.f_46443_) {
                            // The amount is m_36789_ cast to float, and causeLaserDamage gets 40
                            // as its third argument. The effect, with 40 and 8, and the bleeding
                            // follow only when m_6469_ returns true.
                            if (living.m_6469_(LegendsDamageSource.causeLaserDamage(living, owner, 40, true, false), (float)this.m_36789_())) {
                                LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 8);
                                if (EntityHelper.hasBlood(living)) {
                                    EntityHelper.setBleeding(living, 40);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    public int getRotOffset()
    {
        return rotOffset;
    }


    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        Entity entity1 = this.m_37282_();

        if (entity1 instanceof LivingEntity) {
            // Unlike the sweep, the direct hit passes this entity rather than the target as the
            // first causeLaserDamage argument.
            DamageSource damagesource = LegendsDamageSource.causeLaserDamage(this, (LivingEntity) entity1, 40, true, false);

            SoundEvent soundevent = SoundEvents.f_12323_;
            // On success against a living target, the enchantment calls run, then the effect and
            // bleeding when f_46443_ is false, then m_7761_. The sound and m_6901_ follow every
            // outcome except a successful hurt on type EntityType.f_20566_.
            if (entity.m_6469_(damagesource, (float)this.m_36789_())) {
                if (entity.m_6095_() == EntityType.f_20566_) {
                    return;
                }

                if (entity instanceof LivingEntity) {
                    LivingEntity livingentity1 = (LivingEntity)entity;
                    if (entity1 instanceof LivingEntity) {
                        EnchantmentHelper.m_44823_(livingentity1, entity1);
                        EnchantmentHelper.m_44896_((LivingEntity)entity1, livingentity1);
                        if (!livingentity1.f_19853_.f_46443_) {
                            LegendsAbilities.addEffect(livingentity1, MobEffects.f_19597_, 40, 8);
                            if (EntityHelper.hasBlood(livingentity1)) {
                                EntityHelper.setBleeding(livingentity1, 40);
                            }
                        }
                    }
                    this.m_7761_(livingentity1);
                }
            }
            this.m_5496_(soundevent, 0.8F, 1.0F);
            this.m_6901_();
        }
    }

    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_37282_();
    }


    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    /**
     * The parent block-hit handling is not called; the hit only triggers m_146870_.
     */
    protected void m_8060_(BlockHitResult pResult) {
        this.m_146870_();
    }



}
