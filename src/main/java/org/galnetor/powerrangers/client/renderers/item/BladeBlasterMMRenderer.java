/*
 * Renders BladeBlasterMMItem through AzureLib's geo item renderer with a BladeBlasterModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.BladeBlasterModel;
import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterMMItem;

public class BladeBlasterMMRenderer extends GeoItemRenderer<BladeBlasterMMItem> {
    /**
     * Takes no arguments; each renderer builds its own model instance.
     */
    public BladeBlasterMMRenderer(){
        super(new BladeBlasterModel());
    }
}
