/*
 * A short-lived slash projectile that zeroes its motion each tick and damages and slows every
 * non-allied living entity the owner can hit within 2 of its box. It rides the last entity it
 * struck and sets off small explosions on targets during its final ticks. The damage amount and
 * the tick limit are saved to and loaded from the entity tag, and setDamage changes the amount the
 * tick sweep uses. m_5790_ deals no damage; it only plays a sound and latches onto the living
 * entity it touched.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.interfaces.IIndestructibleEntity;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.galnetor.powerrangers.entity.PowerRangerEntities;

public class XSlashProjectile extends AbstractLegendsArrow implements GeoEntity, IIndestructibleEntity {
    /**
     * Amount dealt to each target by the tick sweep; defaults to 5 and is stored under "damage".
     */
    protected float damage = 5f;
    /**
     * Tick limit compared with f_19797_: explosions begin once the counter exceeds maxTicks - 2,
     * and m_146870_ is called once it exceeds maxTicks.
     */
    private int maxTicks = 30;

    /**
     * The most recent living entity struck or touched; each new hit replaces it and is passed to
     * m_20329_.
     */
    private LivingEntity hookedEntity;

    public XSlashProjectile(EntityType<? extends AbstractLegendsArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public XSlashProjectile(LivingEntity entity, Level pLevel) {
        super(PowerRangerEntities.X_SLASH.get(), pLevel);
        this.m_5602_(entity);
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag compound){
        super.m_7380_(compound);
        compound.m_128350_("damage", damage);
        compound.m_128405_("max_ticks",maxTicks);
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag compound){
        super.m_7378_(compound);
        damage = compound.m_128457_("damage");
        maxTicks = compound.m_128451_("max_ticks");
    }

    @Override
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }

    /**
     * Builds the spawn packet through Forge's NetworkHooks.
     */
    @Nonnull
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }


    public void setDamage(float damage){
        this.damage = damage;
    }

    /**
     * The superclass tick runs first, and m_20334_ is then called with zeros on every tick. The
     * sweep needs a Player owner and skips the owner, entities for which owner.m_7307_ is true,
     * and armor stands for which m_31677_ is true. Each remaining target must also pass
     * owner.canHit(living, 2).
     */
    @Override
    public void m_8119_(){
        super.m_8119_();
        this.m_20334_(0.0f, 0.0f, 0.0f);
        final int range = 2;
        if (this.m_37282_() != null &&  this.m_37282_() instanceof Player owner) {
            for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class,
                    this.m_142469_().m_82400_(range))) {
                if (living != owner && !owner.m_7307_(living)) {
                    if(!(living instanceof ArmorStand)||!((ArmorStand) living).m_31677_()){

                        if(owner.canHit(living, range)){
                            var damage = living.m_6469_(LegendsDamageSource.causeSlashingDamage(living, owner, 40, false, true),
                                    this.damage);
                            // When several targets are hurt in one tick, each is hooked in turn,
                            // so hookedEntity ends up as the last one in list order.
                            if (damage){
                                if (!living.f_19853_.f_46443_) {
                                    LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 10);
                                }
                                hookedEntity = living;
                                this.m_20329_(hookedEntity);
                            }
                            // Detonate on every target in range just before expiring
                            if (f_19797_ > maxTicks - 2 && !f_19853_.f_46443_){
                                float explosionRadius = 0.7f;
                                f_19853_.m_46511_(owner, living.m_20185_(), living.m_20186_(), living.m_20189_(), explosionRadius,
                                        Explosion.BlockInteraction.NONE);
                            }
                        }
                    }

                }
            }
        }

        if (f_19797_ > maxTicks)
            this.m_146870_();

    }


    @Override
    protected void m_5790_(EntityHitResult pResult) {

        // Handles only living entities other than the owner; all other hits are ignored.
        if(pResult.m_82443_() instanceof LivingEntity livingEntity){
            if(livingEntity == this.m_37282_()) return;
            LegendsSounds.playSoundAtEntity(livingEntity,SoundEvents.f_11837_,1f,1f);
            hookedEntity = livingEntity;
            this.m_20329_(hookedEntity);


        }
    }

    @Override
    protected boolean tryPickup(Player pPlayer) {
        return false;
    }

    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.f_12317_;
    }

    /**
     * Discards the given event and always passes getDefaultHitGroundSoundEvent to the superclass.
     */
    @Override
    public void setSoundEvent(SoundEvent pSoundEvent) {
        super.setSoundEvent(this.getDefaultHitGroundSoundEvent());
    }

    //#region animation
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    //#endregion
}
