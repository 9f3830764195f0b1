/*
 * A goal that keeps a mob circling its current target at a fixed height above it while turning to
 * face it. m_8036_ caches the target and gates the goal, and m_8056_ and m_8041_ switch m_21561_
 * on and off around each run. On every call, m_8037_ advances the orbit angle, eases yaw and pitch
 * toward the target, and then replaces the mob's motion. Outside attackRange the motion is a
 * direct approach to a point on the circle; inside it, the mob drifts along the circle.
 */
package org.galnetor.powerrangers.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class HoverAttackGoal extends Goal {
    private final Mob mob;
    private final double speed;
    private final double hoverHeight;
    private final double attackRange;
    private LivingEntity target;
    /**
     * Nothing in this class changes this value, so the circle around the target always has radius
     * 3.
     */
    private double orbitRadius = 3.0;
    private double orbitAngle = 0.0;

    public HoverAttackGoal(Mob mob, double speed, double hoverHeight, double attackRange) {
        this.mob = mob;
        this.speed = speed;
        this.hoverHeight = hoverHeight;
        this.attackRange = attackRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        return this.target != null && this.target.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21561_(true);
        this.orbitAngle = 0.0;
    }

    @Override
    public void m_8041_() {
        this.mob.m_21561_(false);
        this.target = null;
    }

    @Override
    public void m_8037_() {
        if (this.target == null) return;

        Vec3 mobPosition = this.mob.m_20182_();
        Vec3 targetPosition = this.target.m_20182_();

        // Update orbit angle for circular movement
        this.orbitAngle += 0.05; // Slow orbit speed, adjust as needed
        // At 0.05 radians per call, one full lap takes about 126 calls (2π / 0.05 ≈ 125.7);
        // subtracting 2π keeps the angle between 0 and 2π.
        if (this.orbitAngle > Math.PI * 2) {
            this.orbitAngle -= Math.PI * 2;
        }

        // Calculate target position with orbit
        double targetHeight = targetPosition.f_82480_ + this.hoverHeight;
        double yDiff = targetHeight - mobPosition.f_82480_;

        // Calculate orbit position around target
        double xOrbit = Math.cos(this.orbitAngle) * this.orbitRadius;
        double zOrbit = Math.sin(this.orbitAngle) * this.orbitRadius;
        // The orbit point sits at the target's own height. Altitude is handled separately through
        // yDiff, and only the x and z of direction are used below.
        Vec3 orbitPosition = targetPosition.m_82520_(xOrbit, 0, zOrbit);

        // Move toward orbit position
        Vec3 direction = orbitPosition.m_82546_(mobPosition).m_82541_();

        // Update mob rotation to face target
        double xDiff = targetPosition.f_82479_ - mobPosition.f_82479_;
        double zDiff = targetPosition.f_82481_ - mobPosition.f_82481_;
        double actualYDiff = targetPosition.f_82480_ + this.hoverHeight - (mobPosition.f_82480_ + this.mob.m_20192_());

        float targetYaw = (float) (Math.atan2(zDiff, xDiff) * (180.0 / Math.PI)) - 90.0F;
        float targetPitch = (float) -(Math.atan2(actualYDiff, Math.sqrt(xDiff * xDiff + zDiff * zDiff)) * (180.0 / Math.PI));

        // Each call turns by 30% of the remaining difference after Mth.m_14177_. For example, a
        // 100° gap closes by 30°, then by 21°, approaching the target without overshooting.
        this.mob.m_146922_(this.mob.m_146908_() + Mth.m_14177_(targetYaw - this.mob.m_146908_()) * 0.3F);
        this.mob.m_146926_(this.mob.m_146909_() + Mth.m_14177_(targetPitch - this.mob.m_146909_()) * 0.3F);
        this.mob.f_20885_ = this.mob.m_146908_();

        // Set mob velocity based on distance to target
        double distance = this.mob.m_20270_(this.target);

        if (distance > this.attackRange) {
            // If farther than attack range, move toward the orbit position
            Vec3 motion = new Vec3(direction.f_82479_ * this.speed, yDiff * 0.1, direction.f_82481_ * this.speed);
            this.mob.m_20256_(motion);
        } else {
            // Slow down when in attack range, maintain orbit
            double slowdownFactor = 0.15; // Reduced speed for orbiting
            Vec3 motion = new Vec3(
                    -zOrbit * slowdownFactor,
                    yDiff * 0.1,
                    xOrbit * slowdownFactor
            );
            this.mob.m_20256_(motion);
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }
}
