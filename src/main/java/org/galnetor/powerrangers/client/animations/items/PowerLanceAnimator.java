/*
 * Supplies the power lance item's animator. It registers base_controller and loads animation data
 * from PowerLanceModel.ANIMATION; the spin command in PowerLanceDispatcher targets that controller
 * by name.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.items.PowerLanceModel;
import org.jetbrains.annotations.NotNull;

public class PowerLanceAnimator extends AzItemAnimator {
    public PowerLanceAnimator() {
    }

    public void registerControllers(AzAnimationControllerContainer<ItemStack> controllerContainer) {
        // Keep this name in step with the string in PowerLanceDispatcher, since its command looks
        // the controller up by it.
        controllerContainer.add(AzAnimationController.builder(this, "base_controller").build(), new AzAnimationController[0]);
    }

    @Override
    @NotNull
    public ResourceLocation getAnimationLocation(ItemStack itemStack) {
        return PowerLanceModel.ANIMATION;
    }
}
