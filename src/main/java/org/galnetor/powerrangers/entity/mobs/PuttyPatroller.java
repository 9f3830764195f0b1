/*
 * A hostile mob that AzureLib animates. The constructor builds one door-breaking goal, and m_8099_
 * adds two look goals before handing off to addBehaviourGoals for movement, attack and target
 * goals. setCanBreakDoors keeps three things in step: the canBreakDoors flag, the navigation's
 * door setting, and whether breakDoorGoal is in f_21345_. When a melee hit from m_7327_ succeeds,
 * it picks one of three attack animations and deals extra piercing damage to the target. m_6667_
 * starts the death animation before the superclass runs, and createAttributes supplies the base
 * attribute values.
 */
package org.galnetor.powerrangers.entity.mobs;

import com.tihyo.legends.core.LegendsDamageSource;

import java.util.function.Predicate;

import mod.azure.azurelib.animatable.GeoEntity;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.galnetor.powerrangers.entity.ai.goal.LeapAtFlyingTargetGoal;
import org.galnetor.powerrangers.entity.ai.goal.PuttyPatrollerAttackGoal;

public class PuttyPatroller extends Monster implements GeoEntity {
    /**
     * Built once so setCanBreakDoors can add and later remove this same instance from f_21345_.
     */
    private final BreakDoorGoal breakDoorGoal;
    /**
     * BreakDoorGoal uses this to gate door breaking on the world's difficulty, and only HARD
     * passes. It is static, so every instance shares it.
     */
    private static final Predicate<Difficulty> DOOR_BREAKING_PREDICATE = (pDifficulty) -> {
        return pDifficulty == Difficulty.HARD;
    };
    /**
     * Starts false and changes only through setCanBreakDoors. MoveThroughVillageGoal reads it
     * through a method reference.
     */
    private boolean canBreakDoors;
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public PuttyPatroller(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.breakDoorGoal = new BreakDoorGoal(this, DOOR_BREAKING_PREDICATE);
        this.m_33035_();
    }

    protected void m_8099_() {

        // Both look goals sit at priority 8, the lowest here, so the behaviour goals at 1 to 5 win
        // when they compete.
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // Called after the look goals; it is protected, so a subclass can replace the behaviour
        // set.
        addBehaviourGoals();
    }

    protected void addBehaviourGoals() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new PuttyPatrollerAttackGoal(this,1.5, false));
        this.f_21345_.m_25352_(3, new LeapAtFlyingTargetGoal(this, 0.4f));
        // The this::canBreakDoors reference is read each time, so toggling setCanBreakDoors needs
        // no re-registration.
        this.f_21345_.m_25352_(4, new MoveThroughVillageGoal(this, 1.0D, true, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[]{ZombifiedPiglin.class}));
        // f_21346_ holds the target goals. Players come at 2, ahead of villagers and iron golems,
        // which share priority 3.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Turtle.class, 10, true, false, Turtle.f_30122_));


    }

    public boolean canBreakDoors() {
        return this.canBreakDoors;
    }

    /**
     * Example: with both checks true, the flag false and true passed in, the flag becomes true,
     * the navigation is told true and breakDoorGoal is added at priority 1. Passing the same value
     * again changes nothing. If a check fails while the flag is true, the goal is removed and the
     * flag cleared.
     */
    public void setCanBreakDoors(boolean pCanBreakDoors) {
        if (this.supportsBreakDoorGoal() && GoalUtils.m_26894_(this)) {
            if (this.canBreakDoors != pCanBreakDoors) {
                this.canBreakDoors = pCanBreakDoors;
                ((GroundPathNavigation)this.m_21573_()).m_26477_(pCanBreakDoors);
                if (pCanBreakDoors) {
                    this.f_21345_.m_25352_(1, this.breakDoorGoal);
                } else {
                    this.f_21345_.m_25363_(this.breakDoorGoal);
                }
            }
        } else if (this.canBreakDoors) {
            this.f_21345_.m_25363_(this.breakDoorGoal);
            this.canBreakDoors = false;
        }

    }


    /**
     * Returns false when the superclass rejects the damage or the level is not a ServerLevel, and
     * true otherwise.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (!super.m_6469_(pSource, pAmount)) {
            return false;
        } else if (!(this.f_19853_ instanceof ServerLevel)) {
            return false;
        } else {
            ServerLevel serverlevel = (ServerLevel)this.f_19853_;
            LivingEntity livingEntity = this.m_5448_();
            // With no current target, falls back to the source's m_7639_ entity if it is a
            // LivingEntity.
            if (livingEntity == null && pSource.m_7639_() instanceof LivingEntity) {
                livingEntity = (LivingEntity)pSource.m_7639_();
            }

            int i = Mth.m_14107_(this.m_20185_());
            int j = Mth.m_14107_(this.m_20186_());
            int k = Mth.m_14107_(this.m_20189_());

            return true;
        }
    }

    /**
     * The extra damage and animation happen only after the superclass reports a successful hit,
     * and that result is returned unchanged.
     */
    @Override
    public boolean m_7327_(Entity pEntity) {
        boolean flag = super.m_7327_(pEntity);
        if (flag) {
            // Reset on the target between the superclass hit and the extra piercing damage below.
            this.m_5448_().f_19802_ = 0;
            // nextInt(3) gives 0, 1 or 2. A 1 plays attack_one, a 2 plays attack_two, and a 0
            // falls to the else branch and plays attack_three. Every branch deals the same 15
            // piercing damage, so only the animation differs.
            int i = this.f_19796_.nextInt(3);
            if (i == 1) {
                // The controller and animation names must match the triggerable ones registered in
                // registerControllers.
                this.triggerAnim("attack_one", "attack_one");
                this.m_5448_().m_6469_(LegendsDamageSource.causePiercingDamage(this.m_5448_(), this, 5, false, false), 15f);

            }
            else if (i == 2) {
                this.triggerAnim("attack_two", "attack_two");
                this.m_5448_().m_6469_(LegendsDamageSource.causePiercingDamage(this.m_5448_(), this, 5, false, false), 15f);
            }
            else {
                this.triggerAnim("attack_three", "attack_three");
                this.m_5448_().m_6469_(LegendsDamageSource.causePiercingDamage(this.m_5448_(), this, 5, false, false), 15f);
            }
        }

        return flag;
    }

    protected boolean supportsBreakDoorGoal() {
        return true;
    }

    /**
     * Starts from Mob.m_21552_ and overrides six attributes. It returns the builder rather than a
     * built supplier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.2F);
        builder = builder.m_22268_(Attributes.f_22276_, 45);
        builder = builder.m_22268_(Attributes.f_22284_, 4);
        builder = builder.m_22268_(Attributes.f_22281_, 8);
        builder = builder.m_22268_(Attributes.f_22278_, 0.1f);
        builder = builder.m_22268_(Attributes.f_22283_, 1.6F);
        return builder;
    }

    /**
     * Six controllers are registered. Every one except "movement" only returns CONTINUE, so it
     * plays only when triggerAnim names its animation.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController[]{(new AnimationController(this, "run", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("run", RawAnimation.begin().thenPlay("run")))});

        // Uses a transition length of 0. While a target exists, it triggers the run controller
        // every pass and leaves its own state alone. Otherwise it loops "walk" while moving and
        // "idle" when still.
        controllerRegistrar.add(new AnimationController[]{(new AnimationController(this, "movement", 0, state -> {
            if (this.m_5448_() != null) {
                this.triggerAnim("run", "run");
                return PlayState.CONTINUE;
            }
            return state.setAndContinue(state.isMoving() ?
                    RawAnimation.begin().thenLoop("walk") : RawAnimation.begin().thenLoop("idle"));
        }))});
        controllerRegistrar.add(new AnimationController[]{(new AnimationController(this, "attack_one", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("attack_one", RawAnimation.begin().thenPlay("attack_one")))});
        controllerRegistrar.add(new AnimationController[]{(new AnimationController(this, "attack_two", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("attack_two", RawAnimation.begin().thenPlay("attack_two")))});
        controllerRegistrar.add(new AnimationController[]{(new AnimationController(this, "attack_three", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("attack_three", RawAnimation.begin().thenPlay("attack_three")))});
        controllerRegistrar.add(new AnimationController[]{(new AnimationController(this, "death", state -> {
            return PlayState.CONTINUE;
        }).triggerableAnim("death", RawAnimation.begin().thenPlay("death")))});
    }

    /**
     * Triggers the death animation before the superclass handles death.
     */
    @Override
    public void m_6667_(DamageSource pCause) {
        this.triggerAnim("death", "death");
        super.m_6667_(pCause);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
