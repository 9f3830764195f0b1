/*
 * Supplies the blade blaster item's animator. It registers one controller named base_controller
 * and reads the animation data from the resource location held by BladeBlasterModel.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.items.BladeBlasterModel;
import org.jetbrains.annotations.NotNull;

public class BladeBlasterAnimator extends AzItemAnimator {
    public BladeBlasterAnimator() {
    }

    public void registerControllers(AzAnimationControllerContainer<ItemStack> controllers) {
        // Commands find a controller by this name, and the empty array registers no extra
        // controllers.
        controllers.add(AzAnimationController.builder(this, "base_controller").build(), new AzAnimationController[0]);
    }

    @Override
    @NotNull
    public ResourceLocation getAnimationLocation(ItemStack itemStack) {
        return BladeBlasterModel.animation;
    }
}
