/*
 * A tamable summon that hovers in place and fires WhiteBlastEntity projectiles at its target. The
 * three-argument constructor binds it to an owner UUID. Each tick, m_8119_ ends it once
 * LIFETIME_TICKS pass, zeroes its fall distance and motion, advances the aggro timer, and shoots
 * when a target is within 30 and the cooldown has run out. When it ends by lifetime, by owner
 * interaction or through m_6667_, giveSabaSwordToOwner returns a SABA_SWORD item to a Player
 * owner. The NeutralMob methods keep no anger state, and shoot and shootFromRotation set this
 * entity's own motion.
 */
package org.galnetor.powerrangers.entity.mobs;

import com.tihyo.legends.sounds.LegendsSounds;

import java.util.UUID;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.jetbrains.annotations.Nullable;

public class SabaSwordEntity extends TamableAnimal implements NeutralMob, GeoEntity {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    /**
     * Counted down at the end of m_8119_. Starting at 2, the first shot comes on the third tick
     * that has a valid target. After a shot it is set to 20 and drops to 19 that same tick, so
     * shots come 20 ticks apart.
     */
    private int attackCooldown = 2;
    private boolean isAggroed = false;
    /**
     * 160 ticks, compared against f_19797_ in m_8119_.
     */
    private static final int LIFETIME_TICKS = 40 * 4;
    /**
     * Counts down from 40 in updateAggroMode while isAggroed is set.
     */
    private int aggroTimeRemaining = 0;

    /**
     * Sets the owner through m_21816_ and calls m_7105_(true). The two-argument constructor does
     * neither.
     */
    public SabaSwordEntity(EntityType<? extends TamableAnimal> type, Level level, UUID owner) {
        super(type, level);
        this.m_21816_(owner);
        this.m_7105_(true);
    }

    public SabaSwordEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // Minimal AI goals, no wandering
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));

        // Target selectors to aggro on nearby hostiles
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        // In Minecraft, Phantom, Shulker and EnderDragon are not Monster subclasses, so each needs
        // its own goal below.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Monster.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Phantom.class, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<>(this, Shulker.class, true));
        this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal<>(this, EnderDragon.class, true));
        // This subclass keeps the owner out twice: m_8036_ rejects the chosen f_26050_ when it is
        // the owner, and m_26150_ filters each candidate.
        this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && !SabaSwordEntity.this.m_21830_(this.f_26050_);
            }

            @Override
            protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions condition) {
                return target instanceof Player && !SabaSwordEntity.this.m_21830_(target) && super.m_26150_(target, condition);
            }
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.45F)
                .m_22268_(Attributes.f_22276_, 75)
                .m_22268_(Attributes.f_22284_, 2)
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22277_, 20)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // No animations for Saba sword
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The sword is handed back before m_146870_ so the owner gets it whenever the lifetime
        // ends. A dying sword was handed back by m_6667_ already.
        if (this.f_19797_ >= LIFETIME_TICKS && !this.m_21224_()) {
            giveSabaSwordToOwner();
            this.m_146870_();
            return;
        }

        // Hover in place
        this.f_19789_ = 0.0F;
        this.m_20256_(Vec3.f_82478_);

        updateAggroMode();

        LivingEntity target = this.m_5448_();
        // A sword with the same owner as this one ends the tick early. That skips the cooldown
        // decrement for that tick.
        if (target != null && target != this.m_142480_()) {
            if (target instanceof SabaSwordEntity otherBot && otherBot.m_142480_() == this.m_142480_()) {
                return;
            }

            if (target != null && this.m_20270_(target) <= 30F && attackCooldown <= 0) {
                shootElectricBolt(target);
                attackCooldown = 20;
                // Shooting sets isAggroed without resetting aggroTimeRemaining. If the timer is
                // already at 0, the next updateAggroMode clears the flag.
                isAggroed = true;
            }
        }
        if (attackCooldown > 0) {
            attackCooldown--;
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the owner can recall the sword, which hands the item back and removes the entity.
        // Other players get the superclass behaviour.
        if (this.m_21830_(player)) {
            giveSabaSwordToOwner();
            this.m_146870_();
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The superclass runs first, then the item is handed back. The m_21224_ check in m_8119_
        // keeps a dying sword from being handed back a second time.
        super.m_6667_(source);
        giveSabaSwordToOwner();
    }

    private void giveSabaSwordToOwner() {
        // Runs only when f_46443_ is false and m_142480_() is a Player; otherwise no item is
        // created. A full inventory drops it at the owner.
        if (!this.f_19853_.f_46443_ && this.m_142480_() instanceof Player owner) {
            ItemStack sabaSword = new ItemStack((ItemLike) PowerRangerItems.SABA_SWORD.get());
            if (!owner.m_150109_().m_36054_(sabaSword)) owner.m_36176_(sabaSword, false);
        }
    }

    /**
     * Example: when a target that is not the owner or another sword appears, the flag is set and
     * the timer to 40. The next 40 updates count it down to 0, and the one after clears the flag.
     * A later update that still has a target re-arms it.
     */
    private void updateAggroMode() {
        LivingEntity owner = this.m_142480_();
        LivingEntity target = this.m_5448_();

        if (!isAggroed && owner != null && target != null && target != owner && !(target instanceof SabaSwordEntity)) {
            isAggroed = true;
            aggroTimeRemaining = 40;
        } else if (isAggroed) {
            if (aggroTimeRemaining > 0) {
                aggroTimeRemaining--;
            } else {
                isAggroed = false;
            }
        }
    }

    /**
     * The direction is the unit vector from this sword to the target, scaled by 1.0. It is passed
     * to m_6686_ with speed 5.0 and inaccuracy 0. The bolt's m_5602_ is set to this sword's owner,
     * not to the sword.
     */
    private void shootElectricBolt(LivingEntity target) {
        Level level = this.f_19853_;
        WhiteBlastEntity bolt = new WhiteBlastEntity(level, this, 5.0);

        this.m_5496_(LegendsSounds.ELECTROCUTED, 3.0F, 1.0F);
        bolt.m_5602_(this.m_142480_());

        Vec3 direction = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(1.0);
        bolt.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 5.0F, 0.0F);

        level.m_7967_(bolt);
    }

    /**
     * The owner and every SabaSwordEntity count as allies, ahead of the superclass check.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        return entity == this.m_142480_() || entity instanceof SabaSwordEntity || super.m_7307_(entity);
    }

    @Override
    public int m_6784_() {
        return 0;
    }

    @Override
    public void m_7870_(int time) {}

    @Nullable
    @Override
    public UUID m_6120_() {
        return null;
    }

    @Override
    public void m_6925_(@Nullable UUID uuid) {}

    @Override
    public void m_6825_() {}

    @Override
    public boolean m_6779_(LivingEntity target) {
        return target != this && target != this.m_142480_() && !(target instanceof SabaSwordEntity) &&
                (target instanceof Player || target instanceof Monster || target instanceof LivingEntity) &&
                super.m_6779_(target);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }
    /**
     * Converts degrees to radians. Example: xRot, yRot and zRot all 0 give (0, 0, 1). yRot 90
     * gives about (-1, 0, 0). The entity's motion is added afterwards, with its vertical part
     * skipped while that entity's m_20096_ is true.
     */
    public void shootFromRotation(Entity entity, float xRot, float yRot, float zRot, float speed, float inaccuracy) {
        float f = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((xRot + zRot) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
        this.shoot((double)f, (double)f1, (double)f2, speed, inaccuracy);
        Vec3 vec3 = entity.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(vec3.f_82479_, entity.m_20096_() ? 0.0D : vec3.f_82480_, vec3.f_82481_));
    }

    public void shoot(double x, double y, double z, float speed, float inaccuracy) {
        // Normalises the input, adds Gaussian jitter of 0.0075 times inaccuracy to each axis, then
        // scales by speed. Example: (0, 0, 3) with speed 2 and inaccuracy 0 gives motion (0, 0,
        // 2).
        Vec3 vec3 = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.nextGaussian() * (double)0.0075F * (double)inaccuracy, this.f_19796_.nextGaussian() * (double)0.0075F * (double)inaccuracy, this.f_19796_.nextGaussian() * (double)0.0075F * (double)inaccuracy).m_82490_((double)speed);
        this.m_20256_(vec3);
        double d0 = vec3.m_165924_();
        // Yaw comes from atan2(x, z) and pitch from atan2(y, horizontal length), both in degrees.
        // For (0, 0, 2), both are 0.
        this.m_146922_((float)(Mth.m_14136_(vec3.f_82479_, vec3.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vec3.f_82480_, d0) * (double)(180F / (float)Math.PI)));
        // Copies the new rotation into f_19859_ and f_19860_.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }
}
