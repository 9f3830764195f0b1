/*
 * Makes MMPowerPunchWhite an AzureLib animatable timed by the global render tick. It has one
 * controller, which holds no triggerable animations and whose handler always returns CONTINUE.
 */
package org.galnetor.powerrangers.client.objects;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

public class MMPowerPunchWhite implements GeoAnimatable {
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
     * The controller is created fresh on each call and is not stored, so no field exposes it for
     * triggering animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controllerName", event -> PlayState.CONTINUE));
    }
}
