/*
 * A short-lived bolt that, when its m_37282_ entity is a Player, hurts nearby living entities with
 * laser damage on every m_8119_ call and discards itself once its own counter reaches 20. All
 * three constructors give the synced PARTICLE value 0. setParticle changes it, and m_8119_ reads
 * it through useParticle on the m_5776_ side to choose a trail. Block and entity hits share
 * soundCooldown: an entity hit sets it to 3, and m_8119_ counts it back down before either handler
 * plays BLASTER_HIT again.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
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

public class AxeBoltEntity extends AbstractLegendsArrow {

    /**
     * Lowered once per m_8119_ call with no floor, so it can go negative. Both hit handlers play
     * their sound only while it is 0 or less.
     */
    public int soundCooldown = 0;

    private int prevRotateTicks = 0;
	private int rotateTicks = 0;
	private int rotOffset = 0;
	
	/**
	 * Raised on each m_8119_ call. At 20 the bolt removes itself, so its life is capped by the
	 * number of calls, not by distance travelled.
	 */
	private int ticksInAir;

    private float projectiledamage;

    /**
     * Synced trail selector. A value of 1 spawns AXE_PARTICLE, 2 spawns ParticleTypes.f_123762_,
     * and any other value spawns nothing.
     */
    public static final EntityDataAccessor<Integer> PARTICLE = SynchedEntityData
			.m_135353_(AxeBoltEntity.class, EntityDataSerializers.f_135028_);

    public AxeBoltEntity(EntityType<? extends AxeBoltEntity> type, Level worldIn) {
        super(type, worldIn);
        // Starting PARTICLE at 0 means a bolt from any constructor shows no trail until
        // setParticle is called.
        this.f_19804_.m_135372_(PARTICLE, Integer.valueOf(0));

    }

    public AxeBoltEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.AXE_BOLT.get(), x, y, z, shooter, level);
        m_20242_(true);
        this.f_19804_.m_135372_(PARTICLE, Integer.valueOf(0));

    }

    public AxeBoltEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.AXE_BOLT.get(), shooter, level);
        this.f_19804_.m_135372_(PARTICLE, Integer.valueOf(0));
        // This value is what both the area pass in m_8119_ and the direct hit in m_5790_ read back
        // through getBaseDamage, cast to float.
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

		// m_20242_(true) is repeated on every call, not only in the positional constructor, so the
		// flag also holds for bolts built by the other two constructors.
		m_20242_(true);

        setNoPhysics(false);
		
		final int range = 1;
		// Damage every non-allied living entity overlapping the bolt
		if (this.m_37282_() != null && this.m_37282_() instanceof Player owner) {
		    for (final LivingEntity livingEntity : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
				if (livingEntity != owner) {
				    // Entities that the owner's m_7307_ accepts are skipped, as are armor stands,
				    // so allies and stands never take this damage.
				    if (owner.m_7307_(livingEntity)) continue;
				    if (livingEntity instanceof ArmorStand) continue;
				    // The hurt call is made only when the target's f_46443_ flag is false.
				    if (!livingEntity.f_19853_.f_46443_) {
				        // The 40 passed here differs from the 0 that m_5790_ passes. The call
				        // repeats on each m_8119_ call while a target stays within range.
				        livingEntity.m_6469_(LegendsDamageSource.causeLaserDamage(livingEntity, owner, 40, true, false), (float)this.getBaseDamage());
				    }
				}
			}
		}

        // Because the test is >=, the counter reaches 20 on the 20th call and the bolt is
        // discarded then. The particle code below still runs during that same call.
        if (ticksInAir >= 20) {
            this.m_142687_(RemovalReason.DISCARDED);
        }

        // Each trail particle sits at the bolt's m_20186_ height, with x and z shifted by a random
        // amount from 0 up to half of m_20205_, and has zero velocity.
        if (this.f_19853_.m_5776_()) {
            if (useParticle() == 1) {
                this.f_19853_.m_6493_(PowerRangerParticles.AXE_PARTICLE.get(), true,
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
        // Block hits play at volume 0.3 only once the cooldown has run out, but the bolt is
        // removed whether or not the sound plays.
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

		// Only a LivingEntity shooter leads to anything on an entity hit. With any other shooter,
		// the bolt neither damages nor plays a sound here.
		if (entity instanceof LivingEntity livingShooter) {
			if (soundCooldown <= 0) {
				this.f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), PowerRangerSounds.BLASTER_HIT,
						SoundSource.PLAYERS, 0.6F, 1);
			}
			target.m_6469_(LegendsDamageSource.causeLaserDamage(hitResult.m_82443_(), livingShooter, 0, true, false),
					(float) this.getBaseDamage());
			// For example, with the value set to 3, three m_8119_ calls bring it to 0, and then
			// the next hit is audible again.
			soundCooldown = 3;
		}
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
		// This adds to the parent tickDespawn: once inGroundTime exceeds 80 (from 81 on), the bolt
		// is removed.
		if(this.inGroundTime > 80) {
			this.m_146870_();
		}
	}

}
