/*
 * Renders PowerLanceSplitMMItem through AzureLib's geo item renderer with a PowerLanceSplitModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.PowerLanceSplitModel;
import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceSplitMMItem;

public class PowerLanceSplitMMRenderer extends GeoItemRenderer<PowerLanceSplitMMItem> {
    /**
     * Takes no arguments; each renderer builds its own model instance.
     */
    public PowerLanceSplitMMRenderer() {
        super(new PowerLanceSplitModel());
    }
}
