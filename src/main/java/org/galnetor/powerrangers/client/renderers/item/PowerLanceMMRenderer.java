/*
 * Renders PowerLanceMMItem through AzureLib's geo item renderer with a PowerLanceModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.PowerLanceModel;
import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceMMItem;

public class PowerLanceMMRenderer extends GeoItemRenderer<PowerLanceMMItem> {
    /**
     * Takes no arguments; each renderer builds its own model instance.
     */
    public PowerLanceMMRenderer(){
        super(new PowerLanceModel());
    }
}
