/*
 * Binds to one Saba sword entity and, on blast, plays the blast animation once on the controller
 * SabaSwordEntityAnimator registers.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;

public class SabaSwordEntityDispatcher {
    /**
     * The controller name is taken from the animator so the command reaches its registered
     * controller.
     */
    private static final AzCommand BLAST = AzCommand.create(SabaSwordEntityAnimator.BASE_CONTROLLER, "blast", AzPlayBehaviors.PLAY_ONCE);
    private final SabaSwordEntity entity;

    public SabaSwordEntityDispatcher(SabaSwordEntity entity) {
        this.entity = entity;
    }

    public void blast(){
        BLAST.sendForEntity(this.entity);
    }
}
