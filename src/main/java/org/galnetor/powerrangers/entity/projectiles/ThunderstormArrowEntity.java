/*
 * Implements a shock arrow that can either hover at a fixed point or fly forward, and that shocks
 * nearby living entities when it expires, hits or lands. While hold fire is set, each server tick
 * pins the arrow to the anchor from setHoldAnchor with zero velocity, and clients smooth its roll
 * from synced entity data. preAlignToward eases the held pose toward a direction, and
 * releaseToward clears hold fire and launches the arrow along that direction. Once released, the
 * tick shocks entities close to the arrow. A block hit, an entity hit or resting in the ground
 * triggers a damage burst and despawns the arrow.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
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
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.jetbrains.annotations.NotNull;

/**
 * Thunder Storm Arrow that can hover in place when held.
 * - Hold mode: latched to a server-side anchor without physics; cannot be picked up.
 * - Release mode: fly forward; on block/entity impact, discharges shock to entities within a radius and despawns.
 */
public class ThunderstormArrowEntity extends AbstractLegendsArrow implements GeoEntity {

    // --- State ---
    private int rotOffset = 0;
    /**
     * Local copy of the synced hold flag. isHoldFire and the tick overwrite it from entity data,
     * so writes should go through setHoldFire.
     */
    private boolean holdFire = false;
    /**
     * Local hover pose in degrees. setHoverPose also pushes it to entity data, while
     * preAlignToward on odd ticks changes only these fields.
     */
    private float hoverYaw = 0.0F;
    private float hoverPitch = 0.0F;
    private float hoverRoll = 0.0F;
    /**
     * The tick discards the arrow once the tick count exceeds this value, so with 100 it is
     * removed on tick 101, held or not.
     */
    private int maxLifetime = 100; // in ticks

    /**
     * Filled only by the shooter constructors, and only when the shooter is non-null.
     */
    private UUID ownerIdOnSpawn;
    // Authoritative hold anchor (server-side). Used to keep arrow latched without physics.
    private double holdX;
    private double holdY;
    private double holdZ;

    /**
     * Call this before setHoldFire(true); otherwise the anchor still holds its default zeros and
     * the server tick pins the arrow to the world origin.
     */
    public void setHoldAnchor(double x, double y, double z) {
        this.holdX = x;
        this.holdY = y;
        this.holdZ = z;
    }

    // Synced fields
    private static final EntityDataAccessor<Boolean> DATA_HOLD_FIRE =
            SynchedEntityData.m_135353_(ThunderstormArrowEntity.class, EntityDataSerializers.f_135035_);

    // yaw, pitch, roll
    private static final EntityDataAccessor<Float> DATA_HOVER_YAW =
            SynchedEntityData.m_135353_(ThunderstormArrowEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_HOVER_PITCH =
            SynchedEntityData.m_135353_(ThunderstormArrowEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_HOVER_ROLL =
            SynchedEntityData.m_135353_(ThunderstormArrowEntity.class, EntityDataSerializers.f_135029_);

    // --- Constructors ---
    public ThunderstormArrowEntity(EntityType<? extends ThunderstormArrowEntity> type, Level worldIn) {
        super(type, worldIn);
        // Every constructor turns on zero-gravity flight. This constructor leaves both the owner
        // and the spawn owner id unset.
        this.m_20242_(true);
    }

    public ThunderstormArrowEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.THUNDERSTORM_ARROW.get(), x, y, z, shooter, level);
        this.m_20242_(true);
        // Keeps the shooter's id alongside the owner that the superclass constructor receives.
        if (shooter != null) this.ownerIdOnSpawn = shooter.m_142081_();
    }

    public ThunderstormArrowEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.THUNDERSTORM_ARROW.get(), shooter, level);
        this.m_20242_(true);
        // This base damage is the amount used by the proximity shock, the entity hit and the
        // burst; the ground burst uses it minus 5.
        this.setBaseDamage(damage);
        if (shooter != null) this.ownerIdOnSpawn = shooter.m_142081_();
    }

    // --- Animation plumbing ---
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    /**
     * The state handler always returns CONTINUE, so only triggering "idle" (looping) or
     * "idle_once" (played once) changes what is animated.
     */
    public final AnimationController<ThunderstormArrowEntity> controller =
            new AnimationController<>(this, "idle", event -> PlayState.CONTINUE)
                    .triggerableAnim("idle", RawAnimation.begin().thenLoop("animation.model.idle"))
                    .triggerableAnim("idle_once", RawAnimation.begin().thenPlay("animation.model.idle"));

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // --- Visual rotation ---
    public int getRotOffset() { return rotOffset; }
    /**
     * Holds a roll in whole degrees; callers pass truncated floats, so a roll of 359.7 becomes
     * 359.
     */
    public void setRotOffset(int deg) { this.rotOffset = deg; }

    // --- Hold/animation ---
    public void setHoldFire(boolean hold) {
        this.holdFire = hold;
        // Writes the field and the synced value together so that the server and clients agree on
        // the mode.
        this.f_19804_.m_135381_(DATA_HOLD_FIRE, hold);
    }

    public boolean isHoldFire() {
        // Synced data is the source of truth; the cached field is refreshed on every call.
        this.holdFire = this.f_19804_.m_135370_(DATA_HOLD_FIRE);
        return this.holdFire;
    }

    // Hover pose
    private void setHoverPose(float yaw, float pitch, float rollDeg) {
        this.hoverYaw = yaw;
        this.hoverPitch = pitch;
        this.hoverRoll = rollDeg;
        this.f_19804_.m_135381_(DATA_HOVER_YAW, yaw);
        this.f_19804_.m_135381_(DATA_HOVER_PITCH, pitch);
        this.f_19804_.m_135381_(DATA_HOVER_ROLL, rollDeg);
        // Only the server changes the entity's actual rotation, and it sets the previous rotation
        // too so that no turn is interpolated from the old pose.
        if (!this.f_19853_.f_46443_) {
            this.m_146922_(yaw);
            this.m_146926_(pitch);
            this.f_19859_ = yaw;
            this.f_19860_ = pitch;
        }
    }

    private void refreshHoverPoseFromData() {
        this.hoverYaw = this.f_19804_.m_135370_(DATA_HOVER_YAW);
        this.hoverPitch = this.f_19804_.m_135370_(DATA_HOVER_PITCH);
        this.hoverRoll = this.f_19804_.m_135370_(DATA_HOVER_ROLL);
    }

    public void randomizeHoverPose(ThreadLocalRandom rng) {
        // Yaw covers a full turn, pitch stays 5 degrees short of straight up or down, and roll
        // falls in 0 to 360.
        float yaw = (float) rng.nextDouble(-180.0, 180.0);
        float pitch = (float) rng.nextDouble(-85.0, 85.0);
        float roll = (float) rng.nextDouble(0.0, 360.0);
        this.setHoverPose(yaw, pitch, roll);
        this.m_146922_(yaw); this.m_146926_(pitch); this.f_19859_ = yaw; this.f_19860_ = pitch;
        // The roll is truncated toward zero, so a roll of 12.9 gives an offset of 12.
        this.setRotOffset((int) roll);
    }

    // Smoothly steer the held arrow toward a direction (yaw/pitch+roll lerp), quantized for stable net sync.
    public void preAlignToward(Vec3 dir, float lerp) {
        if (!this.isHoldFire()) return;
        // Turns a direction into yaw. For example, (0,0,1) gives atan2(-0,1) = 0 degrees, and
        // (1,0,0) gives atan2(-1,0) = -90 degrees.
        float tyaw = (float) (Math.atan2(-dir.f_82479_, dir.f_82481_) * (180.0 / Math.PI));
        // The direction must be unit length, because Math.asin returns NaN when the y component is
        // beyond ±1. A y of 1 gives pitch -90.
        float tpitch = (float) (-Math.asin(dir.f_82480_) * (180.0 / Math.PI));

        // Each step moves the fraction lerp of the shortest angular distance, then snaps to 0.5
        // degrees so that small changes do not resend slightly different floats.
        float nyaw = quantize(lerpAngle(this.hoverYaw, tyaw, lerp), 0.5f);
        float npitch = quantize(lerpAngle(this.hoverPitch, tpitch, lerp), 0.5f);
        // keep roll near 0 while preparing
        float nroll = quantize(lerpAngle(this.hoverRoll, 0f, 0.25f), 0.5f);

        // Sync only every 2 ticks; otherwise update the local pose only
        if (this.f_19797_ % 2 == 0) setHoverPose(nyaw, npitch, nroll);
        else { this.hoverYaw = nyaw; this.hoverPitch = npitch; this.hoverRoll = nroll; }
    }

    private static float quantize(float v, float step) {
        // Rounds to the nearest multiple of step, for example 1.26 with step 0.5 gives round(2.52)
        // = 3, then 3 * 0.5 = 1.5.
        return Math.round(v / step) * step;
    }

    /**
     * Folds an angle into [-180, 180]; 350 stays 350 after the modulo and then becomes -10, while
     * -340 becomes 20.
     */
    private static float wrapDeg(float a) { a %= 360f; if (a < -180f) a += 360f; if (a > 180f) a -= 360f; return a; }
    private static float lerpAngle(float from, float to, float t) {
        float delta = wrapDeg(to - from);
        // Uses the wrapped difference so that interpolation crosses ±180 the short way. For
        // example, from 170 to -170 at t 0.5, the delta wraps to 20 and the result is 180, not 0.
        return from + delta * Mth.m_14036_(t, 0f, 1f);
    }

    public void releaseToward(Vec3 baseDir, float yawJitterDeg, float pitchJitterDeg, float speed, float inacc) {
        // Does nothing for an arrow that is no longer alive, such as one already expired.
        if (!this.m_6084_()) return;
        this.setHoldFire(false);
        // Turns physics back on after hold mode set it off; gravity stays off.
        this.f_19794_ = false;
        this.m_20242_(true); // keep ability-style (still zero-gravity flight)

        // Apply tiny scatter to yaw/pitch to avoid perfectly linear salvos
        float yaw = (float) (Math.atan2(-baseDir.f_82479_, baseDir.f_82481_) * (180.0 / Math.PI)) + yawJitterDeg;
        float pitch = (float) (-Math.asin(baseDir.f_82480_) * (180.0 / Math.PI)) + pitchJitterDeg;
        // Aims with zero roll through the override below, so the shooter's motion is not added to
        // the launch velocity.
        this.m_37251_(this, pitch, yaw, 0.0f, speed, inacc);
        this.m_146922_(yaw); this.m_146926_(pitch);
        this.hoverRoll = 0f;
        this.setRotOffset(0);
        // Plays the launch sound once per release; the hover roll and the visual offset have just
        // been reset to 0.
        this.m_5496_(SoundEvents.f_11874_, 1.0f, 1.0f);
    }

    private LivingEntity target;

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }

    @Override
    public void m_8119_() {
        // This check comes before the hold branch, so a held arrow also expires on schedule.
        if (this.f_19797_ > this.maxLifetime) {
            this.m_146870_();
            return;
        }

        // Read here on every tick so that the branch below follows the latest synced mode on both
        // sides.
        this.holdFire = this.f_19804_.m_135370_(DATA_HOLD_FIRE);
        if (isHoldFire()) {
            if (!this.f_19853_.f_46443_) {
                // The server pins the arrow to the anchor and clears its velocity each tick
                // instead of letting physics move it.
                this.m_6034_(holdX, holdY, holdZ);
                this.m_20256_(Vec3.f_82478_);
            } else {
                // Smooth only roll on the client to avoid jitter.
                // Yaw/pitch are authoritative on the server via entity data + server-driven hover placement.
                float prevRoll = hoverRoll;
                refreshHoverPoseFromData();
                // Clients ease a quarter of the way toward the synced roll each tick; for example,
                // from 0 toward 40 the roll becomes 10, then 17.5.
                hoverRoll = lerpAngle(prevRoll, this.f_19804_.m_135370_(DATA_HOVER_ROLL), 0.25F);
                this.setRotOffset((int) hoverRoll);
            }

            this.m_20242_(true);
            this.f_19794_ = true;
            // Runs the superclass tick and returns, so a held arrow never runs the shock or ground
            // checks below.
            super.m_8119_();
            return;
        }

        // In flight: shock entities close to the arrow when the owner is a player
        if (this.inGroundTime == 0) {
            // While the arrow is not in the ground and its owner is a player, any living entity
            // within 1.5 blocks other than the owner, the owner's allies and armor stands is hit
            // with the full base damage.
            float range = 1.5F;
            if (this.m_37282_() != null && this.m_37282_() instanceof Player player) {
                for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                    if (living != player && !player.m_7307_(living) && !(living instanceof ArmorStand)) {
                        if (living.m_6469_(LegendsDamageSource.causeShockDamage(living, player, 60, true, false), (float) this.getBaseDamage())) {
                            LegendsSounds.playSoundAtEntity(living, LegendsSounds.ELECTRIC_IMPACT, 5F, 1F);
                            if (!living.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 6);
                            }
                        }
                        // Reached for every entity that qualifies, whether or not the damage
                        // landed.
                        this.m_146870_();
                    }
                }
            }
        }

        if (this.isInGround()) {
            // A grounded arrow shocks entities within 6 blocks for the base damage minus 5, using
            // the same owner, ally and armor-stand filter.
            int range = 6;
            if (this.m_37282_() != null && this.m_37282_() instanceof Player player) {
                for (LivingEntity living : this.m_37282_().f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(range))) {
                    if (living != player && !player.m_7307_(living) && !(living instanceof ArmorStand) &&
                            living.m_6469_(LegendsDamageSource.causeShockDamage(living, player, 60, false, true), (float) this.getBaseDamage() - 5F)) {
                        if (!living.f_19853_.f_46443_) {
                            LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 6);
                        }
                    }
                }
            }
            // The arrow despawns in the ground even when its owner is not a player and no entities
            // were shocked.
            m_146870_();
        }

        // Flight and collision come from the superclass tick, which is what reaches the entity and
        // block hit handlers below.
        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity hit = result.m_82443_();
        Entity owner = this.m_37282_();

        if (owner instanceof LivingEntity livingOwner) {
            // Returns without the burst or despawn, so the arrow is not removed by hitting its
            // owner.
            if (hit == owner) return; // never self-hit

            DamageSource damageSource = LegendsDamageSource.causeShockDamage(hit, livingOwner, 40, true, false);
            SoundEvent impactSound = LegendsSounds.ELECTRIC_IMPACT;
            if (hit.m_6469_(damageSource, (float) this.getBaseDamage())) {
                // A successful hit on this one entity type returns early, skipping the enchantment
                // hooks, the impact sound, the burst and the despawn.
                if (hit.m_6095_() == EntityType.f_20566_) return;
                if (hit instanceof LivingEntity livingEntity) {
                    EnchantmentHelper.m_44823_(livingEntity, owner);
                    EnchantmentHelper.m_44896_(livingOwner, livingEntity);
                    if (!this.f_19853_.f_46443_) {
                        LegendsAbilities.addEffect(livingEntity, MobEffects.f_19597_, 60, 8);
                    }
                }
            }
            // Played for any living owner, even when the target refused the damage.
            this.m_5496_(impactSound, 0.9F, 1.0F);
        }

        // On entity hit: discharge and despawn
        this.explodeNoBlocks();
        // Entities caught by both the direct hit and the burst are damaged by each of them.
        this.m_146870_();
    }

    private void explodeNoBlocks() {
        if (!this.f_19853_.f_46443_) {
            // Damage and effects only run on the server; the sound and the level event below run
            // on both sides.
            this.shockBurst(2.8f, (float) this.getBaseDamage(), 60, 8);
        }

        // VFX + SFX (no block damage)
        Entity owner = this.m_37282_();
        this.m_5496_(LegendsSounds.ELECTRIC_IMPACT, 0.9F, 1.0F);
        // Sends a level event at the arrow's block position with data 0.
        this.f_19853_.m_46796_(2001, this.m_142538_(), 0);

        if (!this.f_19853_.f_46443_) {
            float power = 3.0f;
            // If there is no owner, the arrow itself is passed as the explosion source.
            // BlockInteraction.NONE keeps blocks intact.
            this.f_19853_.m_46511_(Objects.requireNonNullElse(owner, this), this.m_20185_(), this.m_20186_(), this.m_20189_(), power, Explosion.BlockInteraction.NONE);
        }
    }

    private void shockBurst(float radius, float dmg, int slowTicks, int slowAmp) {
        Entity owner = this.m_37282_();
        // Allies and armor stands are filtered only for a player owner; a non-player owner has
        // only itself excluded.
        Player ownerPlayer = owner instanceof Player ? (Player) owner : null;

        for (LivingEntity living : this.f_19853_.m_45976_(LivingEntity.class, this.m_142469_().m_82400_(radius))) {
            // never hit the shooter
            if (living == owner) continue;
            // skip the player owner's allies and armor stands
            if (ownerPlayer != null && (ownerPlayer.m_7307_(living) || living instanceof ArmorStand)) continue;

            // The effect is added only when the damage call reports that the damage landed.
            if (living.m_6469_(LegendsDamageSource.causeShockDamage(living, (LivingEntity) owner, 60, false, true), dmg)) {
                LegendsAbilities.addEffect(living, MobEffects.f_19597_, slowTicks, slowAmp);
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // On block hit: despawn with shock burst but NO block damage
        super.m_8060_(result);
        // The superclass handles the block hit first, then the burst fires at the arrow's
        // position.
        this.explodeNoBlocks();
        this.m_146870_();
    }

    @Override
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        // Multiplying by 0.017453292 converts degrees to radians; with all angles at 0 the
        // direction is (0, 0, 1), and zRot adds only to the pitch term.
        float x = -Mth.m_14031_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        float y = -Mth.m_14031_((xRot + zRot) * 0.017453292F);
        float z = Mth.m_14089_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        // Unlike vanilla, the shooter's motion is not added
        this.m_6686_(x, y, z, velocity, inaccuracy);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // These defaults must be defined here before the hold and pose setters can write the
        // synced values.
        this.f_19804_.m_135372_(DATA_HOLD_FIRE, false);
        this.f_19804_.m_135372_(DATA_HOVER_YAW, 0.0f);
        this.f_19804_.m_135372_(DATA_HOVER_PITCH, 0.0f);
        this.f_19804_.m_135372_(DATA_HOVER_ROLL, 0.0f);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the hold flag and the visual roll offset are saved; the hover pose and the hold
        // anchor are not.
        tag.m_128379_("HoldFire", this.holdFire);
        tag.m_128405_("RotOffset", this.rotOffset);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Restores the cached field only; the tick reads the synced flag, which starts at its
        // default false.
        this.holdFire = tag.m_128471_("HoldFire");
        this.rotOffset = tag.m_128451_("RotOffset");
    }

    protected SoundEvent getDefaultHitGroundSoundEvent() {
        // The ground-hit sound matches the electric impact used for every other hit.
        return LegendsSounds.ELECTRIC_IMPACT;
    }

    protected boolean tryPickup(Player player) {
        // Returns false regardless of the player.
        return false; // never pick up
    }

    /**
     * Supplies an item stack even though pickup is refused above.
     */
    protected @NotNull ItemStack getPickupItem() {
        // No pickup item
        return new ItemStack(Items.f_41852_);
    }
}
