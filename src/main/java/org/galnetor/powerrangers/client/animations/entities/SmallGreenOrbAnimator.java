/*
 * Tells AzureLib how to animate the small green orb: one controller under
 * SmallGreenOrbDispatcher's name, so its idle command has a target, and the same animation file
 * for every instance.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.jetbrains.annotations.NotNull;

public class SmallGreenOrbAnimator extends AzEntityAnimator<SmallGreenOrbEntity> {
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/green_orb.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<SmallGreenOrbEntity> controllers) {
        // Taking the name from the dispatcher keeps registration and command in step.
        controllers.add(AzAnimationController.builder(this, SmallGreenOrbDispatcher.BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(SmallGreenOrbEntity animatable) {
        return ANIMATIONS;
    }
}
