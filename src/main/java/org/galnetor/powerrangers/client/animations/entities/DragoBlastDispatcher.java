/*
 * Gives one blast entity a method that starts its looping idle animation on the controller that
 * DragoBlastAnimator registers.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;

public class DragoBlastDispatcher {
    public static final String BASE_CONTROLLER = "idle";
    /**
     * Created once and shared; only the entity passed at send time differs between dispatchers.
     */
    private static final AzCommand IDLE = AzCommand.create(BASE_CONTROLLER, "animation.model.idle", AzPlayBehaviors.LOOP);
    private final DragoBlastEntity entity;
    public DragoBlastDispatcher(DragoBlastEntity entity) {
        this.entity = entity;
    }
    public void idle(){
        IDLE.sendForEntity(this.entity);
    }
}
