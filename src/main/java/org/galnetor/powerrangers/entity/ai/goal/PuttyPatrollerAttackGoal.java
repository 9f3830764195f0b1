/*
 * A melee attack goal for PuttyPatroller that leaves starting and ticking to MeleeAttackGoal. On
 * stop it also calls m_21561_(false) on the patroller, which is why the constructor keeps a typed
 * reference.
 */
package org.galnetor.powerrangers.entity.ai.goal;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;

public class PuttyPatrollerAttackGoal extends MeleeAttackGoal {
    private final PuttyPatroller puttyPatroller;

    public PuttyPatrollerAttackGoal(PuttyPatroller patroller, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(patroller, speedModifier, followingTargetEvenIfNotSeen);
        this.puttyPatroller = patroller;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        // This runs after the parent's stop logic, so clearing the flag is the last step.
        this.puttyPatroller.m_21561_(false);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
    }
}
