/*
 * Draws PuttyPatroller mobs through AzureLib's GeoEntityRenderer by handing the base class a new
 * PuttyPatrollerModel, which it then uses for every draw.
 */
package org.galnetor.powerrangers.client.renderers.entities.mobs;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.galnetor.powerrangers.client.models.entities.PuttyPatrollerModel;
import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;

public class PuttyPatrollerRenderer extends GeoEntityRenderer<PuttyPatroller> {
    public PuttyPatrollerRenderer(EntityRendererProvider.Context context){
        super(context, new PuttyPatrollerModel());
    }
}
