/*
 * Provides an AzureLib GeoItem animatable for the white drago morpher. It has one controller named
 * idle, whose only animation is a triggerable looping morpher. The handler returns CONTINUE
 * without setting an animation, and animation time follows the global render tick.
 */
package org.galnetor.powerrangers.client.objects;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

public class WhiteDragoMorpherObject implements GeoItem {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);
    /**
     * Triggering uses the controller name idle and the animation name morpher. The morpher name is
     * also the animation looked up in the loaded animation file.
     */
    public final AnimationController<WhiteDragoMorpherObject> controller = new AnimationController<>(this,"idle", event -> PlayState.CONTINUE).triggerableAnim("morpher", RawAnimation.begin().thenLoop("morpher"));

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object o) {
        return RenderUtils.getCurrentTick();
    }
}
