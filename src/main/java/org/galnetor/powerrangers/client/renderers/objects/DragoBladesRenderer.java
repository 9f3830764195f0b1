/*
 * Ties AzureLib's GeoObjectRenderer to DragoBladesObject, giving each renderer instance its own
 * new DragoBladesModel to supply the model data.
 */
package org.galnetor.powerrangers.client.renderers.objects;

import mod.azure.azurelib.renderer.GeoObjectRenderer;

import org.galnetor.powerrangers.client.models.object.DragoBladesModel;
import org.galnetor.powerrangers.client.objects.DragoBladesObject;

public class DragoBladesRenderer extends GeoObjectRenderer<DragoBladesObject> {
    public DragoBladesRenderer() {
        super(new DragoBladesModel());
    }
}
