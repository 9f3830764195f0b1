/*
 * Supplies the Drago sword item's animator, with one controller named base_controller and
 * animation data taken from DragoSwordModel.ANIMATION; the commands in DragoSwordDispatcher name
 * this same controller.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.items.DragoSwordModel;
import org.jetbrains.annotations.NotNull;

public class DragoSwordAnimator extends AzItemAnimator {
    public void registerControllers(AzAnimationControllerContainer<ItemStack> controllers) {
        // This string must stay equal to the one in DragoSwordDispatcher's range and blast
        // commands, because those commands address the controller by name.
        controllers.add(AzAnimationController.builder(this, "base_controller").build(), new AzAnimationController[0]);
    }

    @Override
    public @NotNull ResourceLocation getAnimationLocation(ItemStack itemStack) {
        return DragoSwordModel.ANIMATION;
    }
}
