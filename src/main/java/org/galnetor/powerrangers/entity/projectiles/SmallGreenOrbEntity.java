/*
 * Homing orb projectile driven almost entirely by its tick, which keys every phase off the
 * f_19797_ counter. For counter values up to 10 it holds zero velocity and returns before
 * super.m_8119_. At 11 it is launched along the owner's normalized view at speed 3. After that, a
 * valid target pulls its velocity toward it at speed 1 and turns the orb to face it; when there is
 * none, scans begin after 12 for the first living entity within 3 blocks. Past 100 it is removed.
 * Owner hits are ignored, other hits deal getBaseDamage as shock damage, any block hit removes it,
 * and it can never be picked up.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.entities.projectiles.AbstractLegendsArrow;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.List;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.galnetor.powerrangers.entity.PowerRangerEntities;
import org.jetbrains.annotations.NotNull;

public class SmallGreenOrbEntity extends AbstractLegendsArrow implements GeoEntity {


    private float opacity = 1.0F;
    private int prevRotateTicks = 0;
    private int rotateTicks = 0;
    private int rotOffset = 0;

    public SmallGreenOrbEntity(EntityType<? extends SmallGreenOrbEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    public SmallGreenOrbEntity(Level level, LivingEntity shooter, double x, double y, double z) {
        super(PowerRangerEntities.GREEN_ORB_SMALL.get(), x, y, z, shooter,  level);

        this.m_20242_(true);
    }

    /**
     * Only this constructor sets the base damage; the others leave the inherited value untouched.
     */
    public SmallGreenOrbEntity(Level level, LivingEntity shooter, double damage) {
        super(PowerRangerEntities.GREEN_ORB_SMALL.get(), shooter, level);

        this.m_20242_(true);
        this.setBaseDamage(damage);
    }

    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * Built per instance and added in registerControllers; the predicate always continues, so
     * playback comes only from triggerAnim calls such as the one in the tick.
     */
    public final AnimationController<SmallGreenOrbEntity> controller = new AnimationController<>(this,
            "idle", event -> {

        return PlayState.CONTINUE;
    }).triggerableAnim("idle", RawAnimation.begin().thenLoop("animation.model.idle")).triggerableAnim("idle",
            RawAnimation.begin().thenPlay("animation.model.idle"));

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // Getter
    public int getRotOffset() { return this.rotOffset; }

    /**
     * Set by the tick's scan or by setTarget from outside; the tag hooks below do not store it.
     */
    private LivingEntity target;

    // Getter for the target entity
    public LivingEntity getTarget() {
        return this.target;
    }

    // Setter for the target entity
    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    public void m_8119_() {
        // Removal does not return, so the rest of this tick, including super.m_8119_, still runs
        // once more.
        if(this.f_19797_ > 100) {
            this.m_146870_();
        }

        if (!this.isInGround()) {
            // Retriggered on every tick while the orb is not in the ground.
            triggerAnim("idle", "idle");
        }

        // Default hovering behavior for the first 10 ticks
        if (this.f_19797_ <= 10) {
            // Returning here also skips super.m_8119_, so for counter values up to 10 the
            // inherited tick never runs.
            this.m_20334_(0, 0, 0); // Keep the orb still
            return;
        }
        // Only on exactly 11. If the owner is missing or not living, velocity stays at the zero
        // set while hovering. Example: a view of (0, 0, 1) gives a velocity of (0, 0, 3).
        if (this.f_19797_ == 11) {
            Entity owner = this.m_37282_();
            if (owner instanceof LivingEntity) {
                // Get the owner's look direction
                Vec3 looking = owner.m_20154_().m_82541_(); // Normalized vector of the owner's view
                float speed = 3.0F;

                // Send the projectile in the owner's looking direction
                this.m_20334_(looking.f_82479_ * speed, looking.f_82480_ * speed, looking.f_82481_ * speed);
            }
        }


        // Track the target if assigned
        if (this.getTarget() != null && this.getTarget().m_6084_() && !this.getTarget().m_5833_() && !this.getTarget().m_20145_()) {
            // Reached only while the target passes m_6084_ and fails m_5833_ and m_20145_;
            // otherwise the else branch may pick a new target.
            LivingEntity target = this.getTarget();
            Vec3 direction = target.m_20182_().m_82546_(this.m_20182_()).m_82541_(); // Direction vector

            float speed = 1.0F; // Orb speed
            // Speed 1 makes the velocity the unit direction: a target 4 away on x and 3 on z gives
            // (0.8, 0, 0.6). This overwrites the speed-3 launch from tick 11 on every tracking
            // tick.
            this.m_20334_(direction.f_82479_ * speed, direction.f_82480_ * speed, direction.f_82481_ * speed);

            // Update orb's orientation to face the target
            double deltaX = target.m_20185_() - this.m_20185_();
            double deltaY = target.m_20186_() - this.m_20186_();
            double deltaZ = target.m_20189_() - this.m_20189_();
            // Yaw comes from m_14136_(dz, dx) scaled by 180/π, minus 90; pitch uses dy against the
            // horizontal distance sqrt(dx² + dz²) and is negated.
            this.m_146922_((float) (Mth.m_14136_(deltaZ, deltaX) * (180.0 / Math.PI)) - 90.0F);
            this.m_146926_((float) -(Mth.m_14136_(deltaY, Math.sqrt(deltaX * deltaX + deltaZ * deltaZ)) * (180.0 / Math.PI)));
        } else if (this.f_19797_ > 12) { // Search for targets after 12 ticks
            // Counter value 12 neither tracks nor scans unless a target is already set, so
            // scanning first happens at 13. The filter excludes the owner and any entity with this
            // orb's m_142049_ value, and list order alone decides the pick, not distance.
            List<LivingEntity> nearbyEntities = this.f_19853_.m_6443_(LivingEntity.class, this.m_142469_().m_82400_(3.0),
                    entity -> entity != this.m_37282_() && entity.m_142049_() != this.m_142049_());

            if (!nearbyEntities.isEmpty()) {
                LivingEntity target = nearbyEntities.get(0); // Target the first valid entity
                this.setTarget(target);
            }
        }

        // Runs last so the inherited tick uses the velocity set above.
        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        Entity shooter = this.m_37282_();

        // A hit on the owner is ignored completely: no damage, no sound and no removal.
        if (m_37282_() instanceof LivingEntity owner && entity == owner) {
            return;
        }

        if(shooter instanceof LivingEntity livingEntity) {

            DamageSource damageSource = LegendsDamageSource.causeShockDamage(entity, livingEntity, 40, true, false);
            SoundEvent impactSound = LegendsSounds.ELECTRIC_IMPACT;
            SoundEvent hitSound = SoundEvents.f_12323_;

            // Damage is getBaseDamage cast to float.
            if (entity.m_6469_(damageSource, (float) this.getBaseDamage())) {
                // Struck entities of type EntityType.f_20566_ return here, skipping both sounds
                // and removal.
                if (entity.m_6095_() == EntityType.f_20566_) {
                    return;
                }

                // Only a living target removes the orb; a non-living entity that accepts the
                // damage leaves it flying, and the sounds below still play.
                if (entity instanceof LivingEntity hitLiving) {
                    EnchantmentHelper.m_44823_(hitLiving, shooter);
                    EnchantmentHelper.m_44896_((LivingEntity)shooter, hitLiving);
                    this.m_146870_();
                    this.doPostHurtEffects(hitLiving);
                }
            }

            // Both sounds play even when the hurt call returns false.
            this.m_5496_(impactSound, 0.8F, 1.0F);
            this.m_5496_(hitSound, 1.0F, 1.0F);
        }
    }



    @Override
    protected void m_8060_(BlockHitResult pResult) {
        // Any block hit removes the orb after the inherited handling.
        super.m_8060_(pResult);
        this.m_146870_();
    }

    @Override
    public void m_37251_(Entity pShooter, float pX, float pY, float pZ, float pVelocity, float pInaccuracy) {
        // Angles are in degrees and converted with π/180. pZ feeds only the vertical component f1,
        // where it is added to pX. The three components go to m_6686_ together with the velocity
        // and inaccuracy.
        float f = -Mth.m_14031_(pY * (float)(Math.PI / 180.0)) * Mth.m_14089_(pX * (float)(Math.PI / 180.0));
        float f1 = -Mth.m_14031_((pX + pZ) * (float)(Math.PI / 180.0));
        float f2 = Mth.m_14089_(pY * (float)(Math.PI / 180.0)) * Mth.m_14089_(pX * (float)(Math.PI / 180.0));
        this.m_6686_(f, f1, f2, pVelocity, pInaccuracy);

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        // Only the inherited fields are saved; target, rotateTicks and opacity are not.
        super.m_7380_(pCompound);

    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

    }

    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        // Ground hits use the same electric impact sound as entity hits.
        return LegendsSounds.ELECTRIC_IMPACT;
    }

    @Override
    protected boolean tryPickup(Player pPlayer) {
        // Players can never pick the orb up, whatever getPickupItem returns.
        return false;
    }

    @NotNull
    @Override
    protected ItemStack getPickupItem() {
        return new ItemStack(Items.f_41852_);
    }
}
