package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.render.item.AzItemRendererConfig;
import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.items.MorpherItem;

/**
 * Takes its model from the caller, so each morpher subclass supplies its own.
 */
public class MorpherRenderer extends GeoItemRenderer<MorpherItem> {
    public MorpherRenderer(GeoModel<MorpherItem> model) {
        super(model);
    }

    /**
     * For morphers drawn through an item renderer config, such as the White Drago Morpher.
     */
    public MorpherRenderer(AzItemRendererConfig config) {
        super(config);
    }
}
