/*
 * A short-lived bolt. Each m_8119_ call ages it, discards it at 20, spawns a trail chosen by the
 * synced PARTICLE value, and, when its m_37282_ entity is a Player, hurts non-allied living
 * entities around it with laser damage. Direct entity hits deal base damage and set a three-call
 * sound cooldown that block hits also wait on. m_37251_ turns angles given in degrees into a
 * direction and passes it to m_6686_ together with the speed and spread.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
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

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.jetbrains.annotations.NotNull;

public class BlasterBoltEntity extends AbstractLegendsArrow {

    /**
     * Lowered on every m_8119_ call without a floor. It is set to 3 by an entity hit, and
     * BLASTER_HIT plays only while it is 0 or less.
     */
    public int soundCooldown = 0;

    private int prevRotateTicks = 0;
	private int rotateTicks = 0;
	private int rotOffset = 0;
	
	/**
	 * Counts m_8119_ calls. Reaching 20 discards the bolt, capping its life by call count.
	 */
	private int ticksInAir;

    private float projectiledamage;

    /**
     * Synced trail choice. 1 selects BOLT_PARTICLE, 2 selects ParticleTypes.f_123762_, and any
     * other value shows nothing.
     */
    public static final EntityDataAccessor<Integer> PARTICLE = SynchedEntityData
			.m_135353_(BlasterBoltEntity.class, EntityDataSerializers.f_135028_);

    public BlasterBoltEntity(EntityType<? extends BlasterBoltEntity> type, Level worldIn) {
        super(type, worldIn);
        // Every constructor starts PARTICLE at 0, so no trail appears until setParticle supplies 1
        // or 2.
        this.f_19804_.m_135372_(PARTICLE, Integer.valueOf(0));

    }

    public BlasterBoltEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.BLASTER_BOLT.get(), x, y, z, shooter, level);
        m_20242_(true);
        this.f_19804_.m_135372_(PARTICLE, Integer.valueOf(0));

    }

    public BlasterBoltEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.BLASTER_BOLT.get(), shooter, level);
        this.f_19804_.m_135372_(PARTICLE, Integer.valueOf(0));
        // Both the area pass and the direct hit read this back through getBaseDamage as a float.
        this.setBaseDamage(damage);
    }

    public void onAddedToWorld() {
		super.onAddedToWorld();
		this.m_37282_();
	}

    public Integer useParticle() {
		return (this.f_19804_.m_135370_(PARTICLE)).intValue();
	}

    @Override
    public void m_8119_() {
        super.m_8119_();
        ticksInAir++;
		soundCooldown--;

		// Repeated on every call, so bolts from the constructors that skip m_20242_(true) also
		// carry the flag.
		m_20242_(true);

        setNoPhysics(false);

        // The removal request comes before the trail and area damage, so on the 20th call both of
        // those still run once more.
        if (ticksInAir >= 20) {
            this.m_142687_(RemovalReason.DISCARDED);
        }

        // Particles are spawned only on the m_5776_ side. x and z get a random offset of up to
        // half of m_20205_, y stays at m_20186_, and velocity is zero.
        if (this.f_19853_.m_5776_()) {
            if (useParticle() == 1) {
                this.f_19853_.m_6493_(PowerRangerParticles.BOLT_PARTICLE.get(), true,
                        m_20185_() + this.f_19796_.nextDouble() * this.m_20205_() * 0.5D,
                        m_20186_(),
                        m_20189_() + this.f_19796_.nextDouble() * this.m_20205_() * 0.5D, 0.0D, 0.0D, 0.0D);
            }
            if (useParticle() == 2) {
                this.f_19853_.m_6493_(ParticleTypes.f_123762_, true,
						m_20185_() + this.f_19796_.nextDouble() * this.m_20205_() * 0.5D,
						m_20186_(),
						m_20189_() + this.f_19796_.nextDouble() * this.m_20205_() * 0.5D, 0.0D, 0.0D, 0.0D);
            }
        }
		// range is given to m_82400_ on this bolt's m_142469_ box to size the search for
		// LivingEntity instances.
		final int range = 1;
		// Damage every non-allied living entity overlapping the bolt
		if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
		    for (final LivingEntity livingEntity : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
				if (livingEntity != owner) {
				    // The owner's allies, as judged by m_7307_, and armor stands are passed over.
				    if (owner.m_7307_(livingEntity)) continue;
				    if (livingEntity instanceof ArmorStand) continue;
				    if (!livingEntity.f_19853_.f_46443_) {
				        // This runs only when the target's f_46443_ is false. It passes 40 where
				        // m_5790_ passes 0, and it repeats on each call while a target stays in
				        // range.
				        livingEntity.m_6469_(LegendsDamageSource.causeLaserDamage(livingEntity, owner, 40, true, false), (float)this.getBaseDamage());
				    }
				}
			}
		}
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
    protected void m_8060_(BlockHitResult hitResult) {
        // Block hits use the quieter 0.3 volume and remove the bolt whether or not the sound
        // plays.
        if (soundCooldown <= 0) {
			this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), PowerRangerSounds.BLASTER_HIT,
					SoundSource.PLAYERS, 0.3F, 1);
		}
		this.m_146870_();

    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
		Entity entity = m_37282_();
		Entity target = hitResult.m_82443_();

		// A shooter that is not a LivingEntity makes an entity hit do nothing at all: no sound, no
		// damage, no cooldown.
		if (entity instanceof LivingEntity livingShooter) {
			if (soundCooldown <= 0) {
				this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), PowerRangerSounds.BLASTER_HIT,
						SoundSource.PLAYERS, 0.6F, 1);
			}
			target.m_6469_(LegendsDamageSource.causeLaserDamage(hitResult.m_82443_(), livingShooter, 0, true, false),
					(float) this.getBaseDamage());
			// For example, with the value set to 3, three m_8119_ calls bring it back to 0, so the
			// next hit is audible again.
			soundCooldown = 3;
		}
    }

    @Override
    public void m_37251_(Entity pProjectile, float pX, float pY, float pZ, float pVelocity, float pInac) {
		// Each angle is converted from degrees to radians by multiplying by π/180 before the Mth
		// calls. f and f2 both use the m_14089_ of pX, weighted by a function of pY.
		float f = -Mth.m_14031_(pY * ((float)Math.PI / 180F)) * Mth.m_14089_(pX * ((float)Math.PI / 180F));
		// pZ is added to pX only in this middle term, so it shifts the second component alone and
		// leaves f and f2 unchanged.
		float f1 = -Mth.m_14031_((pX + pZ) * ((float)Math.PI / 180F));
		float f2 = Mth.m_14089_(pY * ((float)Math.PI / 180F)) * Mth.m_14089_(pX * ((float)Math.PI / 180F));
		// The three components go to m_6686_ with pVelocity and pInac unchanged.
		this.m_6686_(f, f1, f2, pVelocity, pInac);
       
	}

    @NotNull
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }


    @Override
	public boolean m_6087_() {
		return false;
	}

    public void setParticle(Integer spin) {
        this.f_19804_.m_135381_(PARTICLE, spin);
    }

    @Override
	protected void tickDespawn() {
    	super.tickDespawn();
		// This adds to the parent tickDespawn: from the 81st count of inGroundTime, the bolt is
		// removed.
		if(this.inGroundTime > 80) {
			this.m_146870_();
		}
	}

}
