/*
 * Ties AzureLib's GeoObjectRenderer to MMPowerPunchWhite; it differs from the MMPowerPunch
 * renderer only in its object type and its MMPowerPunchWhiteModel.
 */
package org.galnetor.powerrangers.client.renderers.objects;

import mod.azure.azurelib.renderer.GeoObjectRenderer;

import org.galnetor.powerrangers.client.models.object.MMPowerPunchWhiteModel;
import org.galnetor.powerrangers.client.objects.MMPowerPunchWhite;

public class MMPowerPunchWhiteRenderer extends GeoObjectRenderer<MMPowerPunchWhite> {
    public MMPowerPunchWhiteRenderer() {
        super(new MMPowerPunchWhiteModel());
    }
}
