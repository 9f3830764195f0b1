/*
 * Supplies AzureLib's GeoModel with the geometry, texture and animation file locations for
 * DragoBladesObject. Each getter ignores the instance passed and returns a shared static constant,
 * so every Drago Blades render uses the same three files.
 */
package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.client.objects.DragoBladesObject;

public class DragoBladesModel extends GeoModel<DragoBladesObject> {
    /**
     * All three constants use the powerrangers namespace, so renaming or moving an asset file
     * means changing its path here.
     */
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/drago_blades.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/objects/drago_blades.png");
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/drago_blades.animation.json");

    @Override
    public ResourceLocation getModelResource(DragoBladesObject dragonDrill) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(DragoBladesObject dragonDrill) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(DragoBladesObject dragonDrill) {
        return animation;
    }
}
