/*
 * Sets up AzureLib animation for the Saba sword entity: one controller named by the
 * BASE_CONTROLLER constant and one animation file for every instance.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;
import org.jetbrains.annotations.NotNull;

public class SabaSwordEntityAnimator extends AzEntityAnimator<SabaSwordEntity> {
    /**
     * Public because SabaSwordEntityDispatcher builds its blast command against this name;
     * changing it changes both sides together.
     */
    public static final String BASE_CONTROLLER = "base_controller";
    /**
     * Same file for every sword entity.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/saba_sword.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<SabaSwordEntity> controllers) {
        controllers.add(AzAnimationController.builder(this, BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(SabaSwordEntity animatable) {
        return ANIMATIONS;
    }
}
