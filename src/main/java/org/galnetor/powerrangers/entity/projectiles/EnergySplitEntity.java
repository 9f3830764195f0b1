/*
 * Fires a projectile that is steered each tick along its owner's view at speed 3.0. While the
 * owner is a player, it hits living entities near its box, applying an effect with 40 and 8 plus
 * bleeding to those with blood. A countdown stored under "until_death" starts at 100 in the
 * shooter constructor, and m_146870_ is called when it reaches zero, when m_5842_ returns true or
 * on a block hit. A direct entity hit damages only living targets, using m_36789_.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;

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

public class EnergySplitEntity extends NoArrowAbstractArrow {
    public int soundCooldown = 0;

    private int prevRotateTicks = 0;
    private int maxTicks = 20;
    private int rotateTicks = 0;

    private int rotOffset = 0;
    private boolean dealtDamage;

    /**
     * Apart from the shooter constructor, no constructor seeds "until_death".
     */
    public EnergySplitEntity(EntityType<? extends EnergySplitEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public EnergySplitEntity(Level worldIn, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.ENERGY_SPLIT.get(), shooter, worldIn);
        // The stored damage is read back through m_36789_ by both the area hit and m_5790_.
        m_36781_(damage);
        if (!this.m_183503_().m_5776_()) {
            this.getPersistentData().m_128405_("until_death", 100);
        }
    }

    public EnergySplitEntity(EntityType<? extends EnergySplitEntity> splitEntityType, LivingEntity shooter, Level worldIn) {
        super(splitEntityType, shooter, worldIn);
    }

    public EnergySplitEntity(Level level, double x, double y, double z) {
        super(PowerRangerEntities.ENERGY_SPLIT.get(), x, y, z, level);
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag compound) {
        super.m_7380_(compound);
        // Written under the same key that m_7378_ reads, so maxTicks round-trips through the saved
        // tag.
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
            // Reads the current count, subtracts one and writes it back; a count of 100 reaches 0
            // on the hundredth decrement, and the check below then calls m_146870_.
            this.getPersistentData().m_128405_("until_death", this.getPersistentData().m_128451_("until_death") - 1);
        }

        if (!this.m_183503_().m_5776_() && this.getPersistentData().m_128451_("until_death") <= 0)
            this.m_146870_();

        // keep flying along the owner's line of sight
        if (entity != null) {
           Vec3 looking = entity.m_20154_().m_82541_();
            float velocity = 3.0F;
            // Scaling each component by 3.0 turns a look vector of (0, -1, 0) into (0, -3, 0).
            m_20334_(looking.f_82479_ * velocity, looking.f_82480_ * velocity, looking.f_82481_ * velocity);
        }

        // Given to m_82400_ on the box from m_142469_ to form the area in which targets are
        // gathered.
        double range = 1;
        if (m_37282_() != null && m_37282_() instanceof Player owner){
            for (LivingEntity entityToHit : m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                // The owner, anyone for whom owner.m_7307_ returns true, and armor stands are
                // skipped; others are hit on every tick they remain in the area, subject to
                // m_6469_.
                if (entityToHit == owner
                        || owner.m_7307_(entityToHit)
                        || entityToHit instanceof ArmorStand) continue;

                if (!entityToHit.f_19853_.f_46443_) {
                    if (entityToHit.m_6469_(LegendsDamageSource.causeLaserDamage(entityToHit, owner, 60, true, false), (float) m_36789_())) {

                        // Applied only after m_6469_ returns true; bleeding for 40 is set only
                        // when EntityHelper.hasBlood reports blood.
                        LegendsAbilities.addEffect(entityToHit, MobEffects.f_19597_, 40, 8);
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
           LivingEntity livingOwner = (LivingEntity) owner;
            // Non-living hit entities take no damage; living ones take m_36789_, and no effect or
            // bleeding is applied on this path.
            if (entityHit instanceof LivingEntity && owner != null){
                LivingEntity livingEntityHit = (LivingEntity) entityHit;
                entityHit.m_6469_(LegendsDamageSource.causeLaserDamage(hitResult.m_82443_(), livingOwner, 40, true, false), (float) m_36789_());
            }
        }
    }
}
