/*
 * Binds to one X slash projectile and, on strike, sends it a looping strike animation on the
 * "drago" controller.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;

public class DragoXSlashDispatcher {
    public static final String BASE_CONTROLLER = "drago";
    /**
     * Static and shared by all dispatchers; LOOP keeps the strike repeating rather than stopping
     * after one pass.
     */
    private static final AzCommand STRIKE = AzCommand.create(BASE_CONTROLLER, "drago_x_strike", AzPlayBehaviors.LOOP);
    private final DragoXSlashProjectile entity;
    public DragoXSlashDispatcher(DragoXSlashProjectile entity) {
        this.entity = entity;
    }
    public void strike(){
        STRIKE.sendForEntity(this.entity);
    }
}
