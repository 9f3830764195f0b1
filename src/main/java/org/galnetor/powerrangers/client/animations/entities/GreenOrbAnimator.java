/*
 * Tells AzureLib how to animate the green orb: it registers one controller under
 * GreenOrbDispatcher's name, so the idle command finds it, and returns the same animation file for
 * every orb.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;
import org.jetbrains.annotations.NotNull;

public class GreenOrbAnimator extends AzEntityAnimator<GreenOrbEntity> {
    /**
     * Shared by all green orb instances, because the getter never consults its parameter.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/green_orb.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<GreenOrbEntity> controllers) {
        controllers.add(AzAnimationController.builder(this, GreenOrbDispatcher.BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(GreenOrbEntity animatable) {
        return ANIMATIONS;
    }
}
