/*
 * Sets up AzureLib animation for the thunderstorm arrow with one controller named by
 * BASE_CONTROLLER and a single animation file returned for every arrow, whatever its state.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;
import org.jetbrains.annotations.NotNull;

public class ThunderstormArrowAnimator extends AzEntityAnimator<ThunderstormArrowEntity> {
    /**
     * Public so command senders can address this controller by the same string it is registered
     * under.
     */
    public static final String BASE_CONTROLLER = "base_controller";
    /**
     * Shared by every arrow; the getter ignores its argument.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/thunderstorm_arrow.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<ThunderstormArrowEntity> controllers) {
        controllers.add(AzAnimationController.builder(this, BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(ThunderstormArrowEntity animatable) {
        return ANIMATIONS;
    }
}
