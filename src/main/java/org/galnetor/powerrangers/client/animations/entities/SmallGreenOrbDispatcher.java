/*
 * Holds one small green orb and starts its looping idle animation on the "idle" controller that
 * SmallGreenOrbAnimator registers.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;

public class SmallGreenOrbDispatcher {
    public static final String BASE_CONTROLLER = "idle";
    /**
     * Built once for the class; each call passes this dispatcher's entity as the target.
     */
    private static final AzCommand IDLE = AzCommand.create(BASE_CONTROLLER, "animation.model.idle", AzPlayBehaviors.LOOP);
    private final SmallGreenOrbEntity entity;
    public SmallGreenOrbDispatcher(SmallGreenOrbEntity entity) {
        this.entity = entity;
    }
    public void idle(){
        IDLE.sendForEntity(this.entity);
    }
}
