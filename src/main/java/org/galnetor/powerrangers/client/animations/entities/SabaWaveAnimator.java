/*
 * Sets up AzureLib animation for the Saba wave projectile with a single controller named by its
 * own public constant and one animation file shared by every wave.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;
import org.jetbrains.annotations.NotNull;

public class SabaWaveAnimator extends AzEntityAnimator<SabaWaveEntity> {
    /**
     * Public so code that sends commands can name this controller; a command naming another
     * controller would not target this one.
     */
    public static final String BASE_CONTROLLER = "base_controller";
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/green_orb.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<SabaWaveEntity> controllers) {
        controllers.add(AzAnimationController.builder(this, BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(SabaWaveEntity animatable) {
        return ANIMATIONS;
    }
}
