/*
 * Supplies the Saba sword item's animator, with one controller, base_controller, and animation
 * data read from SabaSwordModel.ANIMATION; the blast command in SabaSwordDispatcher runs on this
 * controller.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.items.SabaSwordModel;
import org.jetbrains.annotations.NotNull;

public class SabaSwordAnimator extends AzItemAnimator {
    public SabaSwordAnimator() {
    }

    public void registerControllers(AzAnimationControllerContainer<ItemStack> controllerContainer) {
        // That command finds the controller by this exact string, and the empty array registers no
        // other controllers.
        controllerContainer.add(AzAnimationController.builder(this, "base_controller").build(), new AzAnimationController[0]);
    }

    @Override
    @NotNull
    public ResourceLocation getAnimationLocation(ItemStack itemStack) {
        return SabaSwordModel.ANIMATION;
    }
}
