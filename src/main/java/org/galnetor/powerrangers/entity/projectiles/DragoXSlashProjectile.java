/*
 * A slash that, while its m_37282_ entity is a Player, searches a wide area around itself and
 * damages foes in a single batch. On the first call where any foe takes slashing damage,
 * dealtDamage becomes true and no later call searches again. Each foe hurt in that batch is
 * knocked back, given MobEffects.f_19597_ through LegendsAbilities.addEffect, and caught in an
 * explosion at its position. The entity is removed once f_19797_ exceeds maxTicks. damage,
 * maxTicks and dealtDamage are written to and read from the saved tag.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsHurtingProjectile;
import com.tihyo.legends.utils.DamageHelper;
import com.tihyo.legends.utils.interfaces.IIndestructibleEntity;

import javax.annotation.Nonnull;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

import org.galnetor.powerrangers.entity.PowerRangerEntities;

public class DragoXSlashProjectile extends AbstractLegendsHurtingProjectile implements GeoEntity, IIndestructibleEntity {

	/**
	 * Starts at 80 and can be replaced by setDamage or a loaded tag. It is the amount applied to
	 * each foe in m_8119_.
	 */
	protected float damage = 80;

	/**
	 * Compared with f_19797_ using >. With 40, removal happens on the first call where f_19797_ is
	 * 41 or more.
	 */
	private int maxTicks = 40;

	/**
	 * Latches true after the first call that hurts anyone and stops every later search. It is
	 * saved under "DealtDamage".
	 */
	private boolean dealtDamage;

    public DragoXSlashProjectile(EntityType<? extends DragoXSlashProjectile> type, Level worldIn) {
        super(type, worldIn);
    }

    public DragoXSlashProjectile(Level level, LivingEntity shooter, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(PowerRangerEntities.DRAGO_X_SLASH.get(), x, y, z, accelX, accelY, accelZ, level);
        // The shooter goes to m_5602_. m_8119_ later damages only when m_37282_ is a Player.
        this.m_5602_(shooter);
    }

    @Override
	public void m_7380_(@Nonnull CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128350_("damage", damage);
		compound.m_128405_("max_ticks", maxTicks);
		compound.m_128379_("DealtDamage", this.dealtDamage);
	}

	@Override
	public void m_7378_(@Nonnull CompoundTag compound) {
		super.m_7378_(compound);
		// The keys are read back under the same names that m_7380_ writes.
		damage = compound.m_128457_("damage");
		maxTicks = compound.m_128451_("max_ticks");
		this.dealtDamage = compound.m_128471_("DealtDamage");
	}

	@Nonnull
	@Override
	public Packet<?> m_5654_() {
		// Forge's spawning packet is used so that the other side can construct this entity.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	@Override
    public void m_8119_() {
        super.m_8119_();
        if(!f_19861_) {
			this.triggerAnim("drago", "drago_x_strike");
		}
        if(this.f_19797_ > maxTicks) this.m_146870_();
		// m_20334_ receives zeros on every call, after the parent update has run.
		this.m_20334_(0, 0, 0);
        // The search runs only while f_46443_ is false and dealtDamage has not yet latched.
        if(!this.f_19853_.f_46443_ && !dealtDamage) {
            // range both sizes the box search around the slash and is the reach passed to
            // owner.canHit.
            final int range = 15;
			if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
				for (final LivingEntity livingEntity : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
					if (livingEntity != owner) {
						if (owner.m_7307_(livingEntity)) continue;
						// Armor stands are skipped only when m_31677_ returns true; other armor
						// stands are treated like any target.
						if (livingEntity instanceof ArmorStand && ((ArmorStand)livingEntity).m_31677_()) continue;
						if (!owner.canHit(livingEntity, range)) continue;
						// Knockback, the effect, the explosion and the latch all depend on the
						// hurt call returning true.
						if (livingEntity.m_6469_(LegendsDamageSource.causeSlashingDamage(livingEntity, owner, 40, false, true), damage)) {
							DamageHelper.knockback(livingEntity, owner, 1);
							if (!livingEntity.f_19853_.f_46443_) {
								LegendsAbilities.addEffect(livingEntity, MobEffects.f_19597_, 40, 10);
							}

							if (!this.f_19853_.f_46443_) {
								// A power 1 explosion is centred on each damaged entity and
								// credited to the owner. BlockInteraction.NONE leaves the
								// surrounding blocks unbroken.
								float explosionPower = 1;
								this.f_19853_.m_46511_(owner, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), explosionPower, Explosion.BlockInteraction.NONE);
							}

							// Setting this inside the loop does not stop the loop, so every
							// eligible entity found in this call is still hit before later calls
							// are blocked.
							this.dealtDamage = true;
						}
					}
				}
			}
        }

    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * The controller is named "drago" and its trigger "drago_x_strike". These must match the
     * triggerAnim call in m_8119_ exactly, or that call finds no animation.
     */
    public final AnimationController<DragoXSlashProjectile> controller = new AnimationController<>(this, "drago",
            event -> PlayState.CONTINUE).triggerableAnim("drago_x_strike",
            RawAnimation.begin().thenLoop("drago_x_strike"));

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

     @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
