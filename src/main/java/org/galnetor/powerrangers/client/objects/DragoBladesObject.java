/*
 * Makes Drago Blades an AzureLib animatable with one controller, named drago, whose only animation
 * is a one-shot start that is triggered by name. The handler only returns CONTINUE and sets no
 * animation of its own.
 */
package org.galnetor.powerrangers.client.objects;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.Animation;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.RawAnimation;
import mod.azure.azurelib.core.object.PlayState;
import mod.azure.azurelib.util.AzureLibUtil;
import mod.azure.azurelib.util.RenderUtils;

public class DragoBladesObject implements GeoAnimatable {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    /**
     * The field is public so code holding the object can trigger start through it. With PLAY_ONCE,
     * each trigger plays the animation a single time instead of looping it.
     */
    public final AnimationController<DragoBladesObject> controller = new AnimationController<>(this,"drago", event -> PlayState.CONTINUE)
            .triggerableAnim("start", RawAnimation.begin().then("start", Animation.LoopType.PLAY_ONCE));

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * The argument is ignored, so every instance animates against the same global render clock.
     */
    @Override
    public double getTick(Object o) {
        return RenderUtils.getCurrentTick();
    }
}
