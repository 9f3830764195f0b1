/*
 * Gives AzureLib the white drago morpher geometry, texture and animation for a MorpherItem. The
 * argument is ignored, so every item drawn through this model gets the same three files.
 */
package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.MorpherItem;

public class WhiteDragoMorpherModel extends GeoModel<MorpherItem> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/white_drago_morpher.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/objects/morphers/white_drago_morpher.png");
    /**
     * WhiteDTDisguiseMorpherModel also references this animation path, so renaming or moving the
     * file means updating both constants.
     */
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/white_drago_morpher.animation.json");
    @Override
    public ResourceLocation getModelResource(MorpherItem dragoMorpherObject) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(MorpherItem dragoMorpherObject) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(MorpherItem dragoMorpherObject) {
        return animation;
    }
}
