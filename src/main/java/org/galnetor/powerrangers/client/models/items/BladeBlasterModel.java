/*
 * Gives AzureLib the fixed geometry, texture and animation locations used to render the blaster
 * item. Every getter returns the same constant whatever instance it is passed.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterMMItem;

public class BladeBlasterModel extends GeoModel<BladeBlasterMMItem> {
    /**
     * These three constants are public, so other classes can read the same locations without going
     * through a model instance.
     */
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/blade_blaster.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/item/weapon/blade_blaster.png");
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/blade_blaster.animation.json");


    @Override
    public ResourceLocation getModelResource(BladeBlasterMMItem object) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(BladeBlasterMMItem object) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(BladeBlasterMMItem animatable) {
        return animation;
    }
}
