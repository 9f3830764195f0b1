/*
 * Renders PowerAxeBlasterMMItem through AzureLib's geo item renderer with a PowerAxeBlasterModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.PowerAxeBlasterModel;
import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeBlasterMMItem;

public class PowerAxeBlasterMMRenderer extends GeoItemRenderer<PowerAxeBlasterMMItem> {
    /**
     * Takes no arguments; each renderer builds its own model instance.
     */
    public PowerAxeBlasterMMRenderer() {
        super(new PowerAxeBlasterModel());
    }
}
