/*
 * Tells AzureLib how to animate the X slash projectile: one controller, named after
 * DragoXSlashDispatcher's constant so its strike command has a target, and a single animation file
 * for every instance.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;
import org.jetbrains.annotations.NotNull;

public class DragoXSlashAnimator extends AzEntityAnimator<DragoXSlashProjectile> {
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/x_slash.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<DragoXSlashProjectile> controllers) {
        // Reusing the dispatcher constant keeps the registered name and the commanded name
        // identical.
        controllers.add(AzAnimationController.builder(this, DragoXSlashDispatcher.BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(DragoXSlashProjectile animatable) {
        return ANIMATIONS;
    }
}
