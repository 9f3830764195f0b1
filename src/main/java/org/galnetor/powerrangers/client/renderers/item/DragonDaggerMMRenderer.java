/*
 * Renders DragonDaggerMMItem through AzureLib's geo item renderer with a DragonDaggerModel.
 */
package org.galnetor.powerrangers.client.renderers.item;

import mod.azure.azurelib.renderer.GeoItemRenderer;

import org.galnetor.powerrangers.client.models.items.DragonDaggerModel;
import org.galnetor.powerrangers.items.mighty_morphin.DragonDaggerMMItem;

public class DragonDaggerMMRenderer extends GeoItemRenderer<DragonDaggerMMItem> {
    /**
     * Takes no arguments; each renderer builds its own model instance.
     */
    public DragonDaggerMMRenderer() {
        super(new DragonDaggerModel());
    }
}
