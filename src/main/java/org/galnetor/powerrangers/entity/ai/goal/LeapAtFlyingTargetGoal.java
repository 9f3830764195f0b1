package org.galnetor.powerrangers.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Launches the mob once toward an airborne target, then holds MOVE and LOOK until the mob lands.
 */
public class LeapAtFlyingTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity target;
    private final double leapSpeed;
    private int tickCounter;

    public LeapAtFlyingTargetGoal(Mob mob, double leapSpeed) {
        this.mob = mob;
        this.leapSpeed = leapSpeed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.tickCounter = 0;
    }

    @Override
    public boolean m_8036_() {
        // Only check once every 20 calls
        tickCounter++;
        // Returns false on 19 calls and checks on the 20th. The counter resets whether or not that
        // check passes.
        if (tickCounter < 20) return false;

        tickCounter = 0;
        target = mob.m_5448_();

        if (target == null) return false;

        // Only attempt to leap if target is in the air
        return target.m_6084_() && !target.m_20096_();
    }

    @Override
    public void m_8056_() {
        // Calculate leap direction (straight toward target)
        Vec3 targetPos = target.m_20182_();
        Vec3 mobPos = mob.m_20182_();

        // Calculate direct path to target
        Vec3 leapVector = targetPos.m_82546_(mobPos).m_82541_().m_82490_(leapSpeed);

        // Apply the calculated velocity
        mob.m_20256_(leapVector);
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_20096_(); // Continue until we're on the ground
    }
}
