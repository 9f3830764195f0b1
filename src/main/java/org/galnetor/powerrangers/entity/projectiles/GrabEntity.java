/*
 * Holds a victim entity in front of an owner entity, moving it every tick and optionally damaging
 * it until a life limit runs out, then setting it down at a release point. Owner and victim are
 * tracked both by UUID fields and by synced integer ids; getOwner and getVictim try the id first
 * and fall back to the UUID. Each tick runs placeVictim, which builds a held feet position through
 * getHeldFeetPos, getAnchorPos, getForwardDirection and resolveNoClipUp, then applies it with
 * syncVictimPosition. Chained setters configure the hold and release geometry, and the same
 * settings travel through NBT save/load and the spawn buffer so every copy of the grab computes
 * the same positions. Static helpers search a box inflated by 64 around an entity to find, test or
 * release grabs.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

import org.galnetor.powerrangers.entity.PowerRangerEntities;

/**
 * The grab entity itself is moved on every placement to the victim's mid-height, so it travels
 * with the held target and stays near its owner, where the static 64-unit searches look for it.
 */
public class GrabEntity extends Entity implements IEntityAdditionalSpawnData {
    private static final double RIDER_VERTICAL_OFFSET = 0.45;
    private static final double RELEASE_FORWARD = 1.1D;
    private static final double ENTITY_GAP = 0.35D;
    /**
     * Synced id of the owner, -1 when unset; written by the constructor, by getOwner's UUID
     * fallback and by readSpawnData.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID;
    private static final EntityDataAccessor<Integer> VICTIM_ID;
    /**
     * Synced copy of holdVerticalOffset. getHeldFeetPos reads this value rather than the field, so
     * setHoldOffset, load and spawn data each push the field into it.
     */
    private static final EntityDataAccessor<Float> HOLD_VERTICAL_OFFSET_DATA;
    /**
     * Stable owner identity, used by isOwnedBy and by getOwner when the synced id does not
     * resolve.
     */
    private UUID ownerUUID;
    private UUID victimUUID;
    /**
     * Advanced only on the branch of the tick where f_46443_ is false; the grab is released once
     * it reaches maxLife.
     */
    private int lifeTicks = 0;
    /**
     * Defaults to 0 through the entity-type constructor, so a grab that is never given a life
     * releases on its first counted tick (1 >= 0).
     */
    private int maxLife;
    /**
     * Distance along the owner's facing to the hold anchor, before any hitbox spacing; it also
     * sets the release distance when releaseForward is negative.
     */
    private double holdForward;
    private float damage;
    /**
     * Anchor height as a fraction of the owner's m_20206_; for a value of 1.8, 0.68 puts the
     * anchor 1.224 above the owner's position.
     */
    private double holdOwnerHeightFactor = 0.68D;
    /**
     * The victim's feet hang below the anchor by min(victim m_20206_ * 0.35, cap): for 1.8 that is
     * min(0.63, 0.45) = 0.45, and for 0.9 it is 0.315.
     */
    private double holdVictimHeightFactor = 0.35D;
    private double holdVictimHeightCap = 0.45D;
    /**
     * Field copy of the synced offset, kept for NBT and spawn data.
     */
    private double holdVerticalOffset = 0.0D;
    /**
     * Fraction of the owner's per-tick travel added to the held position, so the victim leads
     * slightly ahead of the anchor while the owner moves.
     */
    private double holdPositionMotionScale = 0.35D;
    private double holdVelocityMotionScale = 0.6D;
    /**
     * When true, the victim's vertical velocity is capped at 0, so an owner moving upward never
     * gives the victim upward speed.
     */
    private boolean clampUpwardVelocity = true;
    /**
     * Drops the vertical part of the owner's facing before normalising, so looking up or down does
     * not move the anchor toward the sky or the ground.
     */
    private boolean flattenHoldDirection = false;
    private boolean holdAddsHitboxSpacing = false;
    /**
     * When false, placeVictim detaches the victim each time it is found mounted on this grab.
     */
    private boolean rideVictim = false;
    /**
     * A negative value means the release distance is derived as max(1.1, holdForward * 0.6):
     * holdForward 3 gives 1.8, and holdForward 1 gives 1.1.
     */
    private double releaseForward = -1.0D;
    private double releaseOwnerHeightFactor = 0.2D;
    private double releaseVerticalOffset = 0.05D;
    /**
     * Scales the owner's horizontal travel into the victim's velocity on release.
     */
    private double releaseMotionScale = 0.25D;
    /**
     * Vertical velocity given on release, independent of how the owner is moving.
     */
    private double releaseVerticalVelocity = 0.0D;
    private boolean flattenReleaseDirection = false;
    private boolean releaseAddsHitboxSpacing = false;

    /**
     * Ids start at -1 and maxLife at 0 here; the other constructor chains through this one before
     * filling them in.
     */
    public GrabEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.f_19850_ = false;
    }

    /**
     * Records the owner by both UUID and synced id. setVictim must be called before the first
     * tick, otherwise getVictim returns null and the tick releases and discards the grab.
     */
    public GrabEntity(Level level, LivingEntity owner, int maxLife, double forward, float damage) {
        this(PowerRangerEntities.GRAB.get(), level);
        this.ownerUUID = owner.m_20148_();
        this.f_19804_.m_135381_(OWNER_ID, owner.m_19879_());
        this.maxLife = maxLife;
        this.holdForward = forward;
        this.damage = damage;
    }

    /**
     * Stores the victim by UUID and synced id, the same way the constructor does for the owner.
     */
    public void setVictim(LivingEntity victim) {
        this.victimUUID = victim.m_20148_();
        this.f_19804_.m_135381_(VICTIM_ID, victim.m_19879_());
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    /**
     * Returns this so calls can be chained. The vertical offset also goes into synced data,
     * because that is the value the held-position maths actually reads.
     */
    public GrabEntity setHoldOffset(double forward, double ownerHeightFactor, double victimHeightFactor, double victimHeightCap, double verticalOffset) {
        this.holdForward = forward;
        this.holdOwnerHeightFactor = ownerHeightFactor;
        this.holdVictimHeightFactor = victimHeightFactor;
        this.holdVictimHeightCap = victimHeightCap;
        this.holdVerticalOffset = verticalOffset;
        this.f_19804_.m_135381_(HOLD_VERTICAL_OFFSET_DATA, (float)verticalOffset);
        return this;
    }

    public GrabEntity setMovementSync(double positionMotionScale, double velocityMotionScale, boolean clampUpwardVelocity) {
        this.holdPositionMotionScale = positionMotionScale;
        this.holdVelocityMotionScale = velocityMotionScale;
        this.clampUpwardVelocity = clampUpwardVelocity;
        return this;
    }

    public GrabEntity setDirectionMode(boolean flattenHoldDirection, boolean flattenReleaseDirection) {
        this.flattenHoldDirection = flattenHoldDirection;
        this.flattenReleaseDirection = flattenReleaseDirection;
        return this;
    }

    public GrabEntity setSpacingMode(boolean holdAddsHitboxSpacing, boolean releaseAddsHitboxSpacing) {
        this.holdAddsHitboxSpacing = holdAddsHitboxSpacing;
        this.releaseAddsHitboxSpacing = releaseAddsHitboxSpacing;
        return this;
    }

    public GrabEntity setRideVictim(boolean rideVictim) {
        this.rideVictim = rideVictim;
        return this;
    }

    /**
     * Pass a negative releaseForward to keep the distance derived from holdForward.
     */
    public GrabEntity setReleaseConfig(double releaseForward, double ownerHeightFactor, double verticalOffset, double horizontalMotionScale, double verticalVelocity) {
        this.releaseForward = releaseForward;
        this.releaseOwnerHeightFactor = ownerHeightFactor;
        this.releaseVerticalOffset = verticalOffset;
        this.releaseMotionScale = horizontalMotionScale;
        this.releaseVerticalVelocity = verticalVelocity;
        return this;
    }

    /**
     * Both ids default to -1, which getOwner and getVictim treat as "no id" and skip straight to
     * the UUID lookup.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(OWNER_ID, -1);
        this.f_19804_.m_135372_(VICTIM_ID, -1);
        this.f_19804_.m_135372_(HOLD_VERTICAL_OFFSET_DATA, 0f);
    }

    /**
     * When f_46443_ is set, the tick only repositions the victim while both parties pass m_6084_.
     * The other branch also counts life, backs off when another grab is involved, and applies
     * damage.
     */
    public void m_8119_() {
        super.m_8119_();
        LivingEntity owner = this.getOwner();
        LivingEntity victim = this.getVictim();
        if (this.m_9236_().f_46443_) {
            if (owner != null && victim != null && owner.m_6084_() && victim.m_6084_()) {
                this.placeVictim(owner, victim);
            }

        } else if (owner != null && victim != null && owner.m_6084_() && victim.m_6084_() && !owner.m_213877_() && !victim.m_213877_()) {
            // Incremented before the check, so with maxLife 20 the victim is placed on counts 1 to
            // 19 and released on the 20th.
            ++this.lifeTicks;
            if (this.lifeTicks >= this.maxLife) {
                this.releaseAndDiscard();
            } else if (owner.m_20202_() instanceof GrabEntity && ((GrabEntity)owner.m_20202_()) != this) {
                // Owner is itself held by a different grab.
                this.releaseAndDiscard();
            } else if (victim.m_20202_() instanceof GrabEntity && ((GrabEntity) victim.m_20202_()) != this) {
                // Victim is already held by another grab.
                this.m_146870_();
            } else {
                this.placeVictim(owner, victim);
                if (this.damage > 0.0F) {
                    // Damage is applied on every tick the hold lasts, not once. The three 20-tick
                    // effects are added only when m_6469_ reports the hit landed.
                    if (victim.m_6469_(LegendsDamageSource.suffocation(this.m_9236_(), victim, owner, 20, false, false), this.damage)) {
                        LegendsAbilities.addEffect(victim, LegendsAbilities.STAGGERED.get(), 20, 1);
                        LegendsAbilities.addEffect(victim, MobEffects.f_19597_, 20, 10);
                        LegendsAbilities.addEffect(victim, MobEffects.f_19613_, 20, 10);
                    }
                }

            }
        } else {
            // A missing owner or victim, or one failing m_6084_ or flagged by m_213877_, ends the
            // grab; releaseVictim handles the null cases itself.
            this.releaseAndDiscard();
        }
    }

    /**
     * Shared exit used by the tick and the static helpers: the victim is set at the release point
     * first, then this entity is removed.
     */
    public void releaseAndDiscard() {
        this.releaseVictim();
        this.m_146870_();
    }

    /**
     * Compares UUIDs, so it still works when the synced id is stale. It returns false when the
     * grab has no owner UUID, for example after loading data that only held an OwnerId.
     */
    public boolean isOwnedBy(LivingEntity living) {
        return living != null && this.ownerUUID != null && this.ownerUUID.equals(living.m_20148_());
    }

    /**
     * Returns null off a ServerLevel. Only grabs inside the player's box inflated by 64 are
     * considered, and if several match, the first in the returned list wins.
     */
    public static GrabEntity getOwnedBy(Player player) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return null;

        AABB searchBox = player.m_20191_().m_82400_(64.0D);
        return serverLevel.m_6443_(GrabEntity.class, searchBox, grab -> grab.isOwnedBy(player)).stream().findFirst().orElse(null);
    }

    /**
     * Always false off a ServerLevel. Otherwise neither the owner nor the target may already be an
     * owner, victim or rider of a grab.
     */
    public static boolean canStartGrab(Player owner, LivingEntity target) {
        if (!(owner.m_9236_() instanceof ServerLevel)) return false;

        return !isGrabInvolved(owner) && !isGrabInvolved(target);
    }

    /**
     * Off a ServerLevel only the riding test is possible. On a ServerLevel that test is a
     * shortcut, and the scan of nearby grabs also catches victims held with rideVictim false,
     * which do not ride their grab.
     */
    public static boolean isGrabInvolved(LivingEntity living) {
        if (!(living.m_9236_() instanceof ServerLevel serverLevel)) return living.m_20202_() instanceof GrabEntity;
        if (living.m_20202_() instanceof GrabEntity) return true;

        AABB searchBox = living.m_20191_().m_82400_(64.0D);
        return serverLevel.m_45976_(GrabEntity.class, searchBox).stream().anyMatch(grab -> grab.involves(living));
    }

    /**
     * Releases every grab the player owns within range, not only the first match.
     */
    public static void releaseOwnedBy(Player player) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        AABB searchBox = player.m_20191_().m_82400_(64.0D);
        for (GrabEntity grab : serverLevel.m_6443_(GrabEntity.class, searchBox, candidate -> candidate.isOwnedBy(player))) {
            grab.releaseAndDiscard();
        }
    }

    /**
     * Compares the resolved entities by reference, so it depends on getOwner and getVictim
     * resolving through this grab's level.
     */
    private boolean involves(LivingEntity living) {
        if (living == null) return false;

        LivingEntity owner = this.getOwner();
        if (owner == living) return true;

        return this.getVictim() == living;
    }

    /**
     * Detaches the victim only if it is mounted on this grab. When both parties resolve, it moves
     * the victim to the release point and gives it velocity scaled from the owner's travel; with
     * either one missing, only the detach step can run.
     */
    private void releaseVictim() {
        LivingEntity victim = this.getVictim();
        LivingEntity owner = this.getOwner();
        if (victim != null && victim.m_20202_() == this) {
            victim.m_8127_();
        }

        if (owner != null && victim != null) {
            Vec3 releaseFeetPos = this.getReleaseFeetPos(owner, victim);
            victim.m_6021_(releaseFeetPos.f_82479_, releaseFeetPos.f_82480_, releaseFeetPos.f_82481_);

            Vec3 ownerTravel = this.getOwnerTravel(owner);
            victim.m_20334_(
                    ownerTravel.f_82479_ * this.releaseMotionScale,
                    this.releaseVerticalVelocity,
                    ownerTravel.f_82481_ * this.releaseMotionScale
            );

            victim.f_19864_ = true;
            victim.f_19789_ = 0.0F;
        }
    }

    /**
     * Runs on both branches of the tick, so identical configuration yields matching positions. The
     * held feet position is shifted by part of the owner's travel, this grab is centred on the
     * victim and given the owner's travel as motion, and the result is then pushed to the victim.
     */
    private void placeVictim(LivingEntity owner, LivingEntity victim) {
        Vec3 ownerTravel = this.getOwnerTravel(owner);
        // Example: an owner moving 0.4 east per tick with a scale of 0.35 puts the victim 0.14
        // east of the plain held position.
        Vec3 victimFeetPos = this.getHeldFeetPos(owner, victim).m_82549_(ownerTravel.m_82490_(this.holdPositionMotionScale));
        // The grab sits half the victim's m_20206_ above the victim's feet, at its middle.
        this.m_6034_(victimFeetPos.f_82479_, victimFeetPos.f_82480_ + ((double)victim.m_20206_() * 0.5D), victimFeetPos.f_82481_);
        this.m_20256_(ownerTravel);

        if (!this.rideVictim && victim.m_20202_() == this) {
            victim.m_8127_();
        }

        double verticalVelocity = ownerTravel.f_82480_;
        if (this.clampUpwardVelocity) {
            // Example: an owner travel y of 0.42 becomes 0, while -0.3 passes through unchanged.
            verticalVelocity = Math.min(verticalVelocity, 0.0D);
        }

        // Example: owner travel (0.4, y, -0.2) with a scale of 0.6 gives the victim (0.24, clamped
        // y, -0.12).
        Vec3 victimVelocity = new Vec3(ownerTravel.f_82479_ * this.holdVelocityMotionScale, verticalVelocity, ownerTravel.f_82481_ * this.holdVelocityMotionScale);
        this.syncVictimPosition(victim, victimFeetPos, victimVelocity, owner.m_146908_());
        victim.f_19864_ = true;
        victim.f_19789_ = 0.0F;
    }

    /**
     * A ServerPlayer victim on the branch where f_46443_ is false is moved through its f_8906_
     * connection and keeps its own pitch; other victims are moved with m_7678_. Every victim then
     * gets the velocity and the owner's yaw through each yaw setter and field shown.
     */
    private void syncVictimPosition(LivingEntity victim, Vec3 victimFeetPos, Vec3 victimVelocity, float yaw) {
        if (!this.m_9236_().f_46443_ && victim instanceof ServerPlayer serverPlayer) {
            serverPlayer.f_8906_.m_9774_(victimFeetPos.f_82479_, victimFeetPos.f_82480_, victimFeetPos.f_82481_, yaw, serverPlayer.m_146909_());
        } else {
            victim.m_7678_(victimFeetPos.f_82479_, victimFeetPos.f_82480_, victimFeetPos.f_82481_, yaw, victim.m_146909_());
        }

        victim.m_20256_(victimVelocity);
        victim.m_146922_(yaw);
        victim.m_5616_(yaw);
        victim.f_20883_ = yaw;
        victim.f_19859_ = yaw;
    }

    /**
     * Tries the synced id first. If that fails on a ServerLevel and a UUID is known, it resolves
     * by UUID and writes the fresh id back for later lookups. It returns null for a non-living
     * entity or when nothing resolves.
     */
    public LivingEntity getOwner() {
        int ownerId = this.f_19804_.m_135370_(OWNER_ID);
        Entity entity = ownerId != -1 ? this.m_9236_().m_6815_(ownerId) : null;
        if (entity == null && this.m_9236_() instanceof ServerLevel serverLevel && this.ownerUUID != null) {
            entity = serverLevel.m_8791_(this.ownerUUID);
            if (entity != null) {
                this.f_19804_.m_135381_(OWNER_ID, entity.m_19879_());
            }
        }

        return entity instanceof LivingEntity livingEntity ? livingEntity : null;
    }

    /**
     * Resolves the victim the same way getOwner resolves the owner, including writing the fresh id
     * back.
     */
    public LivingEntity getVictim() {
        int victimId = this.f_19804_.m_135370_(VICTIM_ID);
        Entity entity = victimId != -1 ? this.m_9236_().m_6815_(victimId) : null;
        if (entity == null && this.m_9236_() instanceof ServerLevel serverLevel && this.victimUUID != null) {
            entity = serverLevel.m_8791_(this.victimUUID);
            if (entity != null) {
                this.f_19804_.m_135381_(VICTIM_ID, entity.m_19879_());
            }
        }

        return entity instanceof LivingEntity livingEntity ? livingEntity : null;
    }

    /**
     * A living passenger with a resolvable owner is placed at the same held feet position
     * placeVictim uses, but without the travel lead; any other passenger falls back to the
     * superclass.
     */
    protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
        LivingEntity owner = this.getOwner();
        if (owner != null && passenger instanceof LivingEntity livingPassenger) {
            Vec3 heldFeetPos = this.getHeldFeetPos(owner, livingPassenger);
            moveFunction.m_20372_(passenger, heldFeetPos.f_82479_, heldFeetPos.f_82480_, heldFeetPos.f_82481_);
        } else {
            super.m_19956_(passenger, moveFunction);
        }

    }

    /**
     * Example: holdForward 2, owner and victim m_20206_ 1.8, synced offset 0 and default factors
     * give feet 2 ahead and 1.224 - 0.45 = 0.774 above the owner's base, before any lift out of
     * blocks.
     */
    private Vec3 getHeldFeetPos(LivingEntity owner, LivingEntity victim) {
        double holdDistance = this.holdForward + (this.holdAddsHitboxSpacing ? this.getHitboxSpacing(owner, victim) : 0.0D);
        Vec3 anchorPos = this.getAnchorPos(owner, (double)owner.m_20206_() * this.holdOwnerHeightFactor, holdDistance, this.flattenHoldDirection);
        double liveHoldVerticalOffset = ((Float)this.f_19804_.m_135370_(HOLD_VERTICAL_OFFSET_DATA)).doubleValue();
        Vec3 desiredFeetPos = anchorPos.m_82520_(0.0D, liveHoldVerticalOffset - Math.min((double)victim.m_20206_() * this.holdVictimHeightFactor, this.holdVictimHeightCap), 0.0D);
        return this.resolveNoClipUp(victim, desiredFeetPos);
    }

    /**
     * Unlike the hold, release does not lower the victim by its own height. Example:
     * releaseForward -1 with holdForward 3 gives 1.8 ahead, at 0.2 * 1.8 + 0.05 = 0.41 up for an
     * owner with m_20206_ 1.8.
     */
    private Vec3 getReleaseFeetPos(LivingEntity owner, LivingEntity victim) {
        double releaseForwardDistance = this.releaseForward >= 0.0D ? this.releaseForward : Math.max(1.1D, this.holdForward * 0.6D);
        if (this.releaseAddsHitboxSpacing) {
            releaseForwardDistance += this.getHitboxSpacing(owner, victim);
        }

        Vec3 anchorPos = this.getAnchorPos(owner, (double)owner.m_20206_() * this.releaseOwnerHeightFactor, releaseForwardDistance, this.flattenReleaseDirection);
        Vec3 desiredFeetPos = anchorPos.m_82520_(0.0D, this.releaseVerticalOffset, 0.0D);
        return this.resolveNoClipUp(victim, desiredFeetPos);
    }

    /**
     * The block ray starts at least at the owner's half height, so a low release anchor still
     * traces from mid-body. On a hit, x and z are pulled back 0.2 along the facing from the hit
     * point, while y keeps the unblocked height taken from heightOffset.
     */
    private Vec3 getAnchorPos(LivingEntity owner, double heightOffset, double forwardDistance, boolean flattenDirection) {
        Vec3 forward = this.getForwardDirection(owner, flattenDirection);
        double clipHeight = Math.max(heightOffset, (double)owner.m_20206_() * 0.5D);
        Vec3 clipStart = owner.m_20182_().m_82520_(0.0D, clipHeight, 0.0D);
        Vec3 clipDesired = clipStart.m_82549_(forward.m_82490_(forwardDistance));
        BlockHitResult hitResult = this.m_9236_().m_45547_(new ClipContext(clipStart, clipDesired, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, owner));
        Vec3 start = owner.m_20182_().m_82520_(0.0D, heightOffset, 0.0D);
        Vec3 desired = start.m_82549_(forward.m_82490_(forwardDistance));
        if (hitResult.m_6662_() != HitResult.Type.MISS) {
            return new Vec3(hitResult.m_82450_().f_82479_ - forward.f_82479_ * 0.2D, desired.f_82480_, hitResult.m_82450_().f_82481_ - forward.f_82481_ * 0.2D);
        } else {
            return desired;
        }
    }

    /**
     * Uses the owner's m_20154_ vector. A flattened facing while looking straight up or down has a
     * squared length near 0, so +Z is returned instead of normalising a zero vector.
     */
    private Vec3 getForwardDirection(LivingEntity owner, boolean flattenDirection) {
        Vec3 forward = owner.m_20154_();
        if (flattenDirection) {
            forward = new Vec3(forward.f_82479_, 0.0D, forward.f_82481_);
        }

        if (forward.m_82556_() <= 1.0E-6D) {
            return new Vec3(0.0D, 0.0D, 1.0D);
        } else {
            return forward.m_82541_();
        }
    }

    /**
     * Distance between centres that keeps the two boxes apart with a 0.35 gap: widths 0.6 and 0.6
     * give 0.3 + 0.3 + 0.35 = 0.95.
     */
    private double getHitboxSpacing(LivingEntity owner, LivingEntity victim) {
        return (double)owner.m_20205_() * 0.5D + (double)victim.m_20205_() * 0.5D + 0.35D;
    }

    /**
     * Displacement from the owner's stored f_19854_/f_19855_/f_19856_ coordinates to its current
     * position; when its squared length is at most 1e-6, the owner's m_20184_ is used instead.
     */
    private Vec3 getOwnerTravel(LivingEntity owner) {
        Vec3 travel = owner.m_20182_().m_82492_(owner.f_19854_, owner.f_19855_, owner.f_19856_);
        return travel.m_82556_() > 1.0E-6D ? travel : owner.m_20184_();
    }

    // Lifts the target's box out of blocks in up to 8 steps; falls back to its current position if still stuck.
    private Vec3 resolveNoClipUp(LivingEntity target, Vec3 desiredFeetPos) {
        // Moves the target's current box so it keeps its size but sits at the desired feet
        // position.
        AABB desiredBox = target.m_20191_().m_82383_(desiredFeetPos.m_82546_(target.m_20182_()));
        if (!this.hasBlockCollision(target, desiredBox)) {
            return desiredFeetPos;
        } else {
            double totalUp = 0.0D;
            AABB box = desiredBox;

            for(int i = 0; i < 8 && this.hasBlockCollision(target, box); ++i) {
                // Each step is the Y-axis collide result, limited to 1.0, against the box's
                // current block shapes. A step near zero ends the loop, so the total lift is at
                // most 8.
                double step = Shapes.m_193135_(Direction.Axis.Y, box, this.m_9236_().m_186434_(target, box), 1.0D);
                if (step <= 1.0E-6D) {
                    break;
                }

                totalUp += step;
                box = box.m_82386_(0.0D, step, 0.0D);
            }

            // Re-checks the original box moved by the total lift; if it is still blocked, the
            // target's current position is returned instead.
            AABB finalBox = desiredBox.m_82386_(0.0D, totalUp, 0.0D);
            return this.hasBlockCollision(target, finalBox) ? target.m_20182_() : desiredFeetPos.m_82520_(0.0D, totalUp, 0.0D);
        }
    }

    private boolean hasBlockCollision(LivingEntity target, AABB box) {
        return this.m_9236_().m_186434_(target, box).iterator().hasNext();
    }

    /**
     * Accepts a passenger only while none is mounted, so at most one entity rides the grab.
     */
    protected boolean m_7310_(Entity passenger) {
        return this.m_20197_().isEmpty();
    }

    /**
     * Forge hook; returning false keeps a mounted victim out of the sitting pose.
     */
    public boolean shouldRiderSit() {
        return false;
    }

    public boolean m_20145_() {
        return true;
    }

    public boolean m_20068_() {
        return true;
    }

    /**
     * Keys read with a contains check fall back to the field defaults, and ClampUpwardVelocity
     * defaults to true when absent. LifeTicks, MaxLife, CrushDamage, Forward, HoldVerticalOffset,
     * ReleaseVerticalVelocity and the flatten and spacing flags read as zero or false when
     * missing.
     */
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
        }

        if (tag.m_128403_("Victim")) {
            this.victimUUID = tag.m_128342_("Victim");
        }

        // A saved integer id is restored only when no UUID was stored, so the UUID lookup wins
        // whenever it is available.
        if (this.ownerUUID == null && tag.m_128441_("OwnerId")) {
            this.f_19804_.m_135381_(OWNER_ID, tag.m_128451_("OwnerId"));
        }

        if (this.victimUUID == null && tag.m_128441_("VictimId")) {
            this.f_19804_.m_135381_(VICTIM_ID, tag.m_128451_("VictimId"));
        }

        this.lifeTicks = tag.m_128451_("LifeTicks");
        this.maxLife = tag.m_128451_("MaxLife");
        this.damage = tag.m_128457_("CrushDamage");
        // Forward is saved as a float, so holdForward comes back with only float precision.
        this.holdForward = (double)tag.m_128457_("Forward");
        this.holdOwnerHeightFactor = tag.m_128441_("HoldOwnerHeightFactor") ? tag.m_128459_("HoldOwnerHeightFactor") : 0.68D;
        this.holdVictimHeightFactor = tag.m_128441_("HoldVictimHeightFactor") ? tag.m_128459_("HoldVictimHeightFactor") : 0.35D;
        this.holdVictimHeightCap = tag.m_128441_("HoldVictimHeightCap") ? tag.m_128459_("HoldVictimHeightCap") : 0.45D;
        this.holdVerticalOffset = tag.m_128459_("HoldVerticalOffset");
        // Re-syncs the offset, because getHeldFeetPos reads the synced value and not the field.
        this.f_19804_.m_135381_(HOLD_VERTICAL_OFFSET_DATA, (float)this.holdVerticalOffset);
        this.holdPositionMotionScale = tag.m_128441_("HoldPositionMotionScale") ? tag.m_128459_("HoldPositionMotionScale") : 0.35D;
        this.holdVelocityMotionScale = tag.m_128441_("HoldVelocityMotionScale") ? tag.m_128459_("HoldVelocityMotionScale") : 0.6D;
        this.clampUpwardVelocity = !tag.m_128441_("ClampUpwardVelocity") || tag.m_128471_("ClampUpwardVelocity");
        this.flattenHoldDirection = tag.m_128471_("FlattenHoldDirection");
        this.holdAddsHitboxSpacing = tag.m_128471_("HoldAddsHitboxSpacing");
        this.rideVictim = tag.m_128441_("RideVictim") && tag.m_128471_("RideVictim");
        this.releaseForward = tag.m_128441_("ReleaseForward") ? tag.m_128459_("ReleaseForward") : -1.0D;
        this.releaseOwnerHeightFactor = tag.m_128441_("ReleaseOwnerHeightFactor") ? tag.m_128459_("ReleaseOwnerHeightFactor") : 0.2D;
        this.releaseVerticalOffset = tag.m_128441_("ReleaseVerticalOffset") ? tag.m_128459_("ReleaseVerticalOffset") : 0.05D;
        this.releaseMotionScale = tag.m_128441_("ReleaseMotionScale") ? tag.m_128459_("ReleaseMotionScale") : 0.25D;
        this.releaseVerticalVelocity = tag.m_128459_("ReleaseVerticalVelocity");
        this.flattenReleaseDirection = tag.m_128471_("FlattenReleaseDirection");
        this.releaseAddsHitboxSpacing = tag.m_128471_("ReleaseAddsHitboxSpacing");
    }

    /**
     * Writes every setting so a reloaded grab keeps its geometry. The ids are written as well, but
     * reading uses them only when the UUIDs are absent.
     */
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) {
            tag.m_128362_("Owner", this.ownerUUID);
        }

        if (this.victimUUID != null) {
            tag.m_128362_("Victim", this.victimUUID);
        }

        tag.m_128405_("OwnerId", this.f_19804_.m_135370_(OWNER_ID));
        tag.m_128405_("VictimId", this.f_19804_.m_135370_(VICTIM_ID));
        tag.m_128405_("LifeTicks", this.lifeTicks);
        tag.m_128405_("MaxLife", this.maxLife);
        tag.m_128350_("CrushDamage", this.damage);
        tag.m_128350_("Forward", (float)this.holdForward);
        tag.m_128347_("HoldOwnerHeightFactor", this.holdOwnerHeightFactor);
        tag.m_128347_("HoldVictimHeightFactor", this.holdVictimHeightFactor);
        tag.m_128347_("HoldVictimHeightCap", this.holdVictimHeightCap);
        tag.m_128347_("HoldVerticalOffset", this.holdVerticalOffset);
        tag.m_128347_("HoldPositionMotionScale", this.holdPositionMotionScale);
        tag.m_128347_("HoldVelocityMotionScale", this.holdVelocityMotionScale);
        tag.m_128379_("ClampUpwardVelocity", this.clampUpwardVelocity);
        tag.m_128379_("FlattenHoldDirection", this.flattenHoldDirection);
        tag.m_128379_("HoldAddsHitboxSpacing", this.holdAddsHitboxSpacing);
        tag.m_128379_("RideVictim", this.rideVictim);
        tag.m_128347_("ReleaseForward", this.releaseForward);
        tag.m_128347_("ReleaseOwnerHeightFactor", this.releaseOwnerHeightFactor);
        tag.m_128347_("ReleaseVerticalOffset", this.releaseVerticalOffset);
        tag.m_128347_("ReleaseMotionScale", this.releaseMotionScale);
        tag.m_128347_("ReleaseVerticalVelocity", this.releaseVerticalVelocity);
        tag.m_128379_("FlattenReleaseDirection", this.flattenReleaseDirection);
        tag.m_128379_("ReleaseAddsHitboxSpacing", this.releaseAddsHitboxSpacing);
    }

    /**
     * Forge's spawning packet is what carries writeSpawnData to readSpawnData.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The write order must match readSpawnData exactly; each UUID is preceded by a boolean saying
     * whether it is present.
     */
    public void writeSpawnData(FriendlyByteBuf buffer) {
        buffer.writeInt(this.f_19804_.m_135370_(OWNER_ID));
        buffer.writeInt(this.f_19804_.m_135370_(VICTIM_ID));
        buffer.writeBoolean(this.ownerUUID != null);
        if (this.ownerUUID != null) {
            buffer.m_130077_(this.ownerUUID);
        }

        buffer.writeBoolean(this.victimUUID != null);
        if (this.victimUUID != null) {
            buffer.m_130077_(this.victimUUID);
        }

        buffer.writeInt(this.maxLife);
        buffer.writeInt(this.lifeTicks);
        buffer.writeDouble(this.holdForward);
        buffer.writeFloat(this.damage);
        buffer.writeDouble(this.holdOwnerHeightFactor);
        buffer.writeDouble(this.holdVictimHeightFactor);
        buffer.writeDouble(this.holdVictimHeightCap);
        buffer.writeDouble(this.holdVerticalOffset);
        buffer.writeDouble(this.holdPositionMotionScale);
        buffer.writeDouble(this.holdVelocityMotionScale);
        buffer.writeBoolean(this.clampUpwardVelocity);
        buffer.writeBoolean(this.flattenHoldDirection);
        buffer.writeBoolean(this.holdAddsHitboxSpacing);
        buffer.writeBoolean(this.rideVictim);
        buffer.writeDouble(this.releaseForward);
        buffer.writeDouble(this.releaseOwnerHeightFactor);
        buffer.writeDouble(this.releaseVerticalOffset);
        buffer.writeDouble(this.releaseMotionScale);
        buffer.writeDouble(this.releaseVerticalVelocity);
        buffer.writeBoolean(this.flattenReleaseDirection);
        buffer.writeBoolean(this.releaseAddsHitboxSpacing);
    }

    /**
     * Reads in the same order the fields were written, then re-syncs the vertical offset as
     * loading does.
     */
    public void readSpawnData(FriendlyByteBuf buffer) {
        this.f_19804_.m_135381_(OWNER_ID, buffer.readInt());
        this.f_19804_.m_135381_(VICTIM_ID, buffer.readInt());
        this.ownerUUID = buffer.readBoolean() ? buffer.m_130259_() : null;
        this.victimUUID = buffer.readBoolean() ? buffer.m_130259_() : null;
        this.maxLife = buffer.readInt();
        this.lifeTicks = buffer.readInt();
        this.holdForward = buffer.readDouble();
        this.damage = buffer.readFloat();
        this.holdOwnerHeightFactor = buffer.readDouble();
        this.holdVictimHeightFactor = buffer.readDouble();
        this.holdVictimHeightCap = buffer.readDouble();
        this.holdVerticalOffset = buffer.readDouble();
        this.f_19804_.m_135381_(HOLD_VERTICAL_OFFSET_DATA, (float)this.holdVerticalOffset);
        this.holdPositionMotionScale = buffer.readDouble();
        this.holdVelocityMotionScale = buffer.readDouble();
        this.clampUpwardVelocity = buffer.readBoolean();
        this.flattenHoldDirection = buffer.readBoolean();
        this.holdAddsHitboxSpacing = buffer.readBoolean();
        this.rideVictim = buffer.readBoolean();
        this.releaseForward = buffer.readDouble();
        this.releaseOwnerHeightFactor = buffer.readDouble();
        this.releaseVerticalOffset = buffer.readDouble();
        this.releaseMotionScale = buffer.readDouble();
        this.releaseVerticalVelocity = buffer.readDouble();
        this.flattenReleaseDirection = buffer.readBoolean();
        this.releaseAddsHitboxSpacing = buffer.readBoolean();
    }

    static {
        // Registered for this class with serializers that match the accessors' Integer and Float
        // types.
        OWNER_ID = SynchedEntityData.m_135353_(GrabEntity.class, EntityDataSerializers.f_135028_);
        VICTIM_ID = SynchedEntityData.m_135353_(GrabEntity.class, EntityDataSerializers.f_135028_);
        HOLD_VERTICAL_OFFSET_DATA = SynchedEntityData.m_135353_(GrabEntity.class, EntityDataSerializers.f_135029_);
    }
}
