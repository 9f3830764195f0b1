/*
 * Sets up AzureLib animation for the putty patroller with five controllers, one per controller
 * name in PuttyPatrollerDispatcher, and one animation file for every patroller. Each dispatcher
 * command names its controller, so keeping these registrations in step with the dispatcher
 * constants is what lets those commands land.
 */
package org.galnetor.powerrangers.client.animations.entities;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;
import org.jetbrains.annotations.NotNull;

public class PuttyPatrollerAnimator extends AzEntityAnimator<PuttyPatroller> {
    private static final ResourceLocation ANIMATIONS = new ResourceLocation("powerrangers", "animations/putty_patroller.animation.json");

    @Override
    public void registerControllers(AzAnimationControllerContainer<PuttyPatroller> controllers) {
        // Movement has its own controller; attack and death commands name other controllers, so
        // they do not address this one.
        controllers.add(AzAnimationController.builder(this, PuttyPatrollerDispatcher.MOVEMENT_CONTROLLER).build());
        controllers.add(AzAnimationController.builder(this, PuttyPatrollerDispatcher.ATTACK_ONE_CONTROLLER).build());
        controllers.add(AzAnimationController.builder(this, PuttyPatrollerDispatcher.ATTACK_TWO_CONTROLLER).build());
        controllers.add(AzAnimationController.builder(this, PuttyPatrollerDispatcher.ATTACK_THREE_CONTROLLER).build());
        controllers.add(AzAnimationController.builder(this, PuttyPatrollerDispatcher.DEATH_CONTROLLER).build());
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(PuttyPatroller animatable) {
        return ANIMATIONS;
    }
}
