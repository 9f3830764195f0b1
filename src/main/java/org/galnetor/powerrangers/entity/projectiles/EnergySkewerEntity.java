/*
 * Fires a short-lived projectile that is re-aimed every tick along its owner's view at speed 3.0.
 * When the owner is a player, it also damages living entities around its box on each tick. A
 * countdown kept in persistent data under "until_death" starts at 100, and m_146870_ is called
 * when it reaches zero, when m_5842_ is true or when a block is hit. A direct entity hit goes
 * through m_5790_, which builds its own damage source with 100 instead of 60 and adds an effect
 * and bleeding.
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

public class EnergySkewerEntity extends NoArrowAbstractArrow {
    public int soundCooldown = 0;

    private int prevRotateTicks = 0;
    private int maxTicks = 20;
    private int rotateTicks = 0;

    private int rotOffset = 0;
    private boolean dealtDamage;

    public EnergySkewerEntity(EntityType<? extends EnergySkewerEntity> type, Level worldIn) {
        super(type, worldIn);
        // Seeded only when m_5776_ returns false, the same side on which the tick decrements it.
        if (!this.m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public EnergySkewerEntity(Level worldIn, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.ENERGY_SKEWER.get(), shooter, worldIn);
        // Stores the given damage; both the per-tick area hit and m_5790_ pass m_36789_ as the
        // amount.
        m_36781_(damage);
        if (!this.m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public EnergySkewerEntity(EntityType<? extends EnergySkewerEntity> slashEntityEntityType, LivingEntity shooter, Level worldIn) {
        super(slashEntityEntityType, shooter, worldIn);
    }

    public EnergySkewerEntity(Level level, double x, double y, double z) {
        super(PowerRangerEntities.ENERGY_SKEWER.get(), x, y, z, level);
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag compound) {
        super.m_7380_(compound);
        // The key "max_ticks" must match the one read in m_7378_ for the value to survive a save
        // and reload.
        compound.m_128405_("max_ticks", maxTicks);
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag compound) {
        super.m_7378_(compound);
        maxTicks = compound.m_128451_("max_ticks");
    }

    @NotNull
    protected ItemStack m_7941_() {
        return new ItemStack(Items.f_41852_);
    }


    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Entity entity = this.m_37282_();

        if (this.m_5842_()) {
            this.m_146870_();
        }

        soundCooldown -= 1;
        m_20242_(true);

        if (!this.m_183503_().m_5776_()) {
            // Counts down by one per tick, so a skewer seeded with 100 reaches 0 on its hundredth
            // tick and the check below then calls m_146870_.
            this.getPersistentData().m_128405_("until_death", this.getPersistentData().m_128451_("until_death") - 1);
        }

        if (!this.m_183503_().m_5776_() && this.getPersistentData().m_128451_("until_death") <= 0)
            this.m_146870_();

        // keep flying along the owner's line of sight
        if (entity != null) {
           Vec3 looking = entity.m_20154_().m_82541_();
            float velocity = 3.0F;
            // A look vector of (0, 0, 1) becomes a motion of (0, 0, 3); the motion is overwritten
            // each tick rather than added to.
            m_20334_(looking.f_82479_ * velocity, looking.f_82480_ * velocity, looking.f_82481_ * velocity);
        }

        // Passed to m_82400_ on the box from m_142469_ to form the search area; it is 2 here
        // against 1 in the slash and split projectiles.
        float range = 2f;
        if (m_37282_() != null && m_37282_() instanceof Player owner){
            for (LivingEntity entityToHit : m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                // Skips the owner, anyone for whom owner.m_7307_ returns true, and armor stands;
                // any other living entity is hit again on each tick it stays in the area, with
                // repeats limited only by whether m_6469_ accepts them.
                if (entityToHit == owner
                        || owner.m_7307_(entityToHit)
                        || entityToHit instanceof ArmorStand) continue;

                if (!entityToHit.f_19853_.f_46443_) {
                    if (entityToHit.m_6469_(LegendsDamageSource.causeLaserDamage(entityToHit, owner, 60, true, false), (float) m_36789_())) {

                        // The effect and bleeding are applied only when m_6469_ returned true, so
                        // a refused hit leaves the target without them.
                        LegendsAbilities.addEffect(entityToHit, MobEffects.f_19597_, 40, 6);
                        if (EntityHelper.hasBlood(entityToHit)) EntityHelper.setBleeding(entityToHit, 40);
                    }
                }
            }
        }


    }


    public int getRotOffset() {
        return rotOffset;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        Entity entity1 = this.m_37282_();

        if (entity1 instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity1;
            // Unlike the area hit, the direct hit passes this projectile as the first argument and
            // 100 as the third.
            DamageSource damagesource = LegendsDamageSource.causeLaserDamage(this, livingEntity, 100, true, false);
            SoundEvent soundevent = SoundEvents.f_12323_;

            if (entity.m_6469_(damagesource, (float) m_36789_())) {

                // Returning here skips the sound and the m_6901_ call below for that entity type.
                if (entity.m_6095_() == EntityType.f_20566_)
                    return;

                if (entity instanceof LivingEntity) {
                    LivingEntity livingentity1 = (LivingEntity) entity;

                    if (entity1 instanceof LivingEntity) {
                        EnchantmentHelper.m_44823_(livingentity1, entity1);
                        EnchantmentHelper.m_44896_((LivingEntity) entity1, livingentity1);
                        if (!livingentity1.f_19853_.f_46443_) {
                            LegendsAbilities.addEffect(livingentity1, MobEffects.f_19597_, 40, 8);
                            if (EntityHelper.hasBlood(livingentity1)) EntityHelper.setBleeding(livingentity1, 40);
                        }
                    }

                    this.m_7761_(livingentity1);
                }
            }

            // Reached whenever the owner is a LivingEntity, including when m_6469_ refused the
            // hit.
            this.m_5496_(soundevent, 0.8F, 1.0F);

            this.m_6901_();
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        m_37282_();
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        this.m_146870_();
    }
}
