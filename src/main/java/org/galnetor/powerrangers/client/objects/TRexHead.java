/*
 * Turns the T-Rex head into an AzureLib GeoItem animatable with one controller named start. That
 * controller offers a looping charge animation triggered by name, since its handler only returns
 * CONTINUE. Animation time comes from the global render tick.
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

public class TRexHead implements GeoItem {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * Because of thenLoop, charge repeats instead of stopping after one pass.
     */
    public final AnimationController<TRexHead> controller = new AnimationController<>(this,"start", event -> PlayState.CONTINUE)
            .triggerableAnim("charge", RawAnimation.begin().thenLoop("charge"));
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * The argument is ignored, so every instance shares the same render clock.
     */
    @Override
    public double getTick(Object entity) {
        return RenderUtils.getCurrentTick();
    }
}
