/*
 * Makes the dragon drill an AzureLib GeoItem animatable with a single controller named start. That
 * controller holds one triggerable looping idle animation, and its handler only returns CONTINUE
 * without choosing an animation.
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

public class DragonDrill implements GeoItem {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * The controller is named start and its triggerable animation is named idle. Triggering needs
     * both names: start for the controller and idle for the animation.
     */
    public final AnimationController<DragonDrill> controller = new AnimationController<>(this,"start", event -> PlayState.CONTINUE)
            .triggerableAnim("idle", RawAnimation.begin().thenLoop("idle"));

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Animation time comes from the global render tick, and the argument is not used.
     */
    @Override
    public double getTick(Object entity) {
        return RenderUtils.getCurrentTick();
    }
}
