/*
 * Ties AzureLib's GeoObjectRenderer to TRexHead, giving each renderer instance its own new
 * TRexHeadModel as its model.
 */
package org.galnetor.powerrangers.client.renderers.objects;

import mod.azure.azurelib.renderer.GeoObjectRenderer;

import org.galnetor.powerrangers.client.models.object.TRexHeadModel;
import org.galnetor.powerrangers.client.objects.TRexHead;

public class TRexHeadRenderer extends GeoObjectRenderer<TRexHead> {
    public TRexHeadRenderer() {
        super(new TRexHeadModel());
    }
}
