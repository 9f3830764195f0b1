/*
 * Supplies the White Drago morpher's animator: one controller named base_controller, with
 * animation data from WhiteDragoMorpherModel.animation, a model class kept under the object
 * package rather than items.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzItemAnimator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.client.models.object.WhiteDragoMorpherModel;
import org.jetbrains.annotations.NotNull;

public class WhiteDragoMorpherAnimator extends AzItemAnimator {
    public WhiteDragoMorpherAnimator() {
    }

    public void registerControllers(AzAnimationControllerContainer<ItemStack> controllers) {
        // The looping morpher command in WhiteDragoMorpherDispatcher targets this controller by
        // name, and the empty array registers no others.
        controllers.add(AzAnimationController.builder(this, "base_controller").build(), new AzAnimationController[0]);
    }

    @Override
    @NotNull
    public ResourceLocation getAnimationLocation(ItemStack itemStack) {
        return WhiteDragoMorpherModel.animation;
    }
}
