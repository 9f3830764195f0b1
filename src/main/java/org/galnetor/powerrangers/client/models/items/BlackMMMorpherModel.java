/*
 * Supplies AzureLib's renderer with the geometry, texture and animation locations for the morpher
 * item. Each getter ignores its argument and returns a shared static field, so every morpher drawn
 * through this model looks the same.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.MMMorpherItem;

public class BlackMMMorpherModel extends GeoModel<MMMorpherItem> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/mm_morpher.geo.json");
    /**
     * Unlike the other two fields, this one is not final, so any assignment to it changes the
     * texture returned for every render through this model from then on.
     */
    public static ResourceLocation texture = new ResourceLocation("powerrangers", "textures/item/morpher/mm_morpher_black.png");
    private static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/mm_morpher.animation.json");

    @Override
    public ResourceLocation getModelResource(MMMorpherItem object) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(MMMorpherItem object) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(MMMorpherItem animatable) {
        return animation;
    }
}
