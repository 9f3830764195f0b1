/*
 * Maps TRexHead objects to the trex_head geometry, texture and animation files for AzureLib's
 * GeoModel. Every getter returns a fixed constant and ignores which instance is being drawn.
 */
package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.client.objects.TRexHead;

public class TRexHeadModel extends GeoModel<TRexHead> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/trex_head.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/objects/trex_head.png");
    /**
     * The charge loop triggered through TRexHead's controller is looked up by name in this
     * animation file.
     */
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/trex_head.animation.json");

    @Override
    public ResourceLocation getModelResource(TRexHead tRexHead) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(TRexHead tRexHead) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(TRexHead tRexHead) {
        return animation;
    }
}
