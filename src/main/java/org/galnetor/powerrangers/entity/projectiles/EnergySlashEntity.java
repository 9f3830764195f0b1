/*
 * Fires a projectile that is steered every tick along its owner's view at speed 3.0. It counts
 * down an "until_death" value and calls m_146870_ when that value reaches zero, when m_5842_ is
 * true or when a block is hit. While the owner is a player, it also damages living entities near
 * its box each tick and applies an effect with 40 and 2 but no bleeding. A direct entity hit deals
 * the fixed amount from getDamage.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.jetbrains.annotations.NotNull;

public class EnergySlashEntity extends NoArrowAbstractArrow {
    public int soundCooldown = 0;

    private int prevRotateTicks = 0;
    private int maxTicks = 20;
    private int rotateTicks = 0;

    private int rotOffset = 0;
    private boolean dealtDamage;

    /**
     * Leaves "until_death" unset; only the shooter constructor seeds it with 100.
     */
    public EnergySlashEntity(EntityType<? extends EnergySlashEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public EnergySlashEntity(Level worldIn, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.ENERGY_SLASH.get(), shooter, worldIn);
        // Stores the damage that the per-tick area hit reads through m_36789_; the direct hit in
        // m_5790_ does not use it.
        m_36781_(damage);
        if (!this.m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public EnergySlashEntity(EntityType<? extends EnergySlashEntity> slashEntityEntityType, LivingEntity shooter, Level worldIn) {
        super(slashEntityEntityType, shooter, worldIn);
    }

    public EnergySlashEntity(Level level, double x, double y, double z) {
        super(PowerRangerEntities.ENERGY_SLASH.get(), x, y, z, level);
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag compound) {
        super.m_7380_(compound);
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


    /**
     * Ignores its argument and returns 10, so a direct hit's amount depends neither on the target
     * nor on the damage passed to the constructor.
     */
    public float getDamage(LivingEntity target){
        return 10;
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
            // Decrements by one each tick on the side where m_5776_ is false; from 100 this
            // reaches 0 on the hundredth tick.
            this.getPersistentData().m_128405_("until_death", this.getPersistentData().m_128451_("until_death") - 1);
        }

        if (!this.m_183503_().m_5776_() && this.getPersistentData().m_128451_("until_death") <= 0)
            this.m_146870_();

        // keep flying along the owner's line of sight
        if (entity != null) {
           Vec3 looking = entity.m_20154_().m_82541_();
            float velocity = 3.0F;
            // A look vector of (1, 0, 0) becomes a motion of (3, 0, 0), replacing whatever motion
            // the super tick left.
            m_20334_(looking.f_82479_ * velocity, looking.f_82480_ * velocity, looking.f_82481_ * velocity);
        }

        // The int 1 is passed to m_82400_ on the box from m_142469_ to form the search area.
        int range = 1;
        if (m_37282_() != null && m_37282_() instanceof Player owner){
            for (LivingEntity entityToHit : m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                if (entityToHit == owner
                        || owner.m_7307_(entityToHit)
                        || entityToHit instanceof ArmorStand) continue;

                if (!entityToHit.f_19853_.f_46443_) {
                    // Passes 40 to causeLaserDamage where the skewer and split pass 60, and the
                    // effect below uses 2 where they use 6 or 8.
                    if (entityToHit.m_6469_(LegendsDamageSource.causeLaserDamage(entityToHit, owner, 40, true, false), (float) m_36789_())) {

                        LegendsAbilities.addEffect(entityToHit, MobEffects.f_19597_, 40, 2);
                    }
                }
            }
        }


    }


    public int getRotOffset() {
        return rotOffset;
    }




    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        this.m_146870_();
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
    protected void m_5790_(EntityHitResult hitResult) {
        Entity owner = m_37282_();
        Entity entityHit = hitResult.m_82443_();

        if (owner instanceof LivingEntity){
            // Only the owner's type is checked; the hit entity is damaged whatever its type, and
            // nothing else happens on a direct hit.
            entityHit.m_6469_(LegendsDamageSource.causeLaserDamage(hitResult.m_82443_(), ((LivingEntity) owner), 40, true, false), getDamage(((LivingEntity) owner)));
        }
    }
}
