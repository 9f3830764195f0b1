/*
 * Supplies the power axe blaster item's animator: a single controller named base_controller and
 * the animation resource given by PowerAxeBlasterModel.ANIMATION.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.items.PowerAxeBlasterModel;
import org.jetbrains.annotations.NotNull;

public class PowerAxeBlasterAnimator extends AzItemAnimator {
    public PowerAxeBlasterAnimator() {
    }

    public void registerControllers(AzAnimationControllerContainer<ItemStack> controllers) {
        // Animation commands address the controller by this name. The empty array adds no second
        // controller, so every animation for this item goes through this one controller.
        controllers.add(AzAnimationController.builder(this, "base_controller").build(), new AzAnimationController[0]);
    }

    @Override
    @NotNull
    public ResourceLocation getAnimationLocation(ItemStack itemStack) {
        return PowerAxeBlasterModel.ANIMATION;
    }
}
