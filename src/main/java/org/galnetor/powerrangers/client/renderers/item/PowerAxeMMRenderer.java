/*
 * Renders PowerAxeMMItem through AzureLib's geo item renderer with a PowerAxeModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.PowerAxeModel;
import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeMMItem;

public class PowerAxeMMRenderer  extends GeoItemRenderer<PowerAxeMMItem> {
    /**
     * Takes no arguments; each renderer builds its own model instance.
     */
    public PowerAxeMMRenderer(){
        super(new PowerAxeModel());
    }
}
