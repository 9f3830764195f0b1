/*
 * Builds the Drago Sword's item renderer from its model and texture constants and attaches a
 * DragoSwordAnimator through the animator provider, so the item renders animated; no rendering
 * step is overridden here.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import org.galnetor.powerrangers.client.animations.items.DragoSwordAnimator;
import org.galnetor.powerrangers.client.models.items.DragoSwordModel;

/**
 * Animated renderer for the Drago Sword.
 */
public class DragoSwordRenderer extends AzItemRenderer {
    public DragoSwordRenderer() {
        super(AzItemRendererConfig.builder(DragoSwordModel.MODEL, DragoSwordModel.TEXTURE)
                .setAnimatorProvider(DragoSwordAnimator::new)
                .build());
    }
}
