/*
 * Builds the Saba Sword's item renderer from its model and texture constants and attaches a
 * SabaSwordAnimator through the animator provider, so the item renders animated; no rendering step
 * is overridden here.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import org.galnetor.powerrangers.client.animations.items.SabaSwordAnimator;
import org.galnetor.powerrangers.client.models.items.SabaSwordModel;

/**
 * Animated renderer for the Saba Sword.
 */
public class SabaSwordRenderer extends AzItemRenderer {
    public SabaSwordRenderer() {
        super(AzItemRendererConfig.builder(SabaSwordModel.MODEL, SabaSwordModel.TEXTURE)
                .setAnimatorProvider(SabaSwordAnimator::new)
                .build());
    }
}
