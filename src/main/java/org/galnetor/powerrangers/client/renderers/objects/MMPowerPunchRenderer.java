/*
 * Ties AzureLib's GeoObjectRenderer to MMPowerPunch, giving each renderer instance its own new
 * MMPowerPunchModel to supply the model data.
 */
package org.galnetor.powerrangers.client.renderers.objects;

import mod.azure.azurelib.renderer.GeoObjectRenderer;

import org.galnetor.powerrangers.client.models.object.MMPowerPunchModel;
import org.galnetor.powerrangers.client.objects.MMPowerPunch;

public class MMPowerPunchRenderer extends GeoObjectRenderer<MMPowerPunch> {
    public MMPowerPunchRenderer() {
        super(new MMPowerPunchModel());
    }
}
