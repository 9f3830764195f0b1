/*
 * Holds one green orb and starts its looping idle animation on the "idle" controller that
 * GreenOrbAnimator registers.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;

public class GreenOrbDispatcher {
    public static final String BASE_CONTROLLER = "idle";
    /**
     * One command object for all orbs; sendForEntity supplies the target each time.
     */
    private static final AzCommand IDLE = AzCommand.create(BASE_CONTROLLER, "animation.model.idle", AzPlayBehaviors.LOOP);
    private final GreenOrbEntity entity;
    public GreenOrbDispatcher(GreenOrbEntity entity) {
        this.entity = entity;
    }
    public void idle(){
        IDLE.sendForEntity(this.entity);
    }
}
