/*
 * Ties AzureLib's GeoObjectRenderer to DragonDrill, giving each renderer instance its own new
 * DragonDrillModel as its model.
 */
package org.galnetor.powerrangers.client.renderers.objects;

import mod.azure.azurelib.renderer.GeoObjectRenderer;

import org.galnetor.powerrangers.client.models.object.DragonDrillModel;
import org.galnetor.powerrangers.client.objects.DragonDrill;

public class DragonDrillRenderer extends GeoObjectRenderer<DragonDrill> {
    public DragonDrillRenderer() {
        super(new DragonDrillModel());
    }
}
