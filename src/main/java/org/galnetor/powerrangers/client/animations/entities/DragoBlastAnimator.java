/*
 * Tells AzureLib how to animate the blast projectile: it registers one controller under the name
 * DragoBlastDispatcher sends its commands to, and points every instance at the same animation
 * file.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;
import org.jetbrains.annotations.NotNull;

public class DragoBlastAnimator extends AzEntityAnimator<DragoBlastEntity> {
    /**
     * One shared location, so all blast entities read the same animation definitions.
     */
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/green_orb.animation.json");
    @Override
    public void registerControllers(AzAnimationControllerContainer<DragoBlastEntity> controllers) {
        // The controller name comes from the dispatcher, so the registered name and the name the
        // commands use cannot drift apart.
        controllers.add(AzAnimationController.builder(this, DragoBlastDispatcher.BASE_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(DragoBlastEntity animatable) {
        return ANIMATIONS;
    }
}
