/*
 * Registers MMPowerPunch with AzureLib as an animatable whose timing follows the global render
 * tick. Its single controller has no triggerable animations, and its handler only returns
 * CONTINUE.
 */
package org.galnetor.powerrangers.client.objects;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

public class MMPowerPunch implements GeoAnimatable {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object o) {
        return RenderUtils.getCurrentTick();
    }

    /**
     * A new controller is built on each call and is not kept in a field, so nothing here can reach
     * it later to trigger animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controllerName", event -> PlayState.CONTINUE));
    }
}
