/*
 * Renders BladeBlasterBladeMMItem through AzureLib's geo item renderer, using a
 * BladeBlasterBladeModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.BladeBlasterBladeModel;
import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterBladeMMItem;

public class BladeBlasterBladeMMRenderer extends GeoItemRenderer<BladeBlasterBladeMMItem> {
    /**
     * Takes no arguments, so each renderer builds its own model instance.
     */
    public BladeBlasterBladeMMRenderer(){
        super(new BladeBlasterBladeModel());
    }
}
