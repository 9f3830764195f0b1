/*
 * Supplies AzureLib with the white DT disguise geometry and texture for MorpherItem renders. Each
 * getter returns a static constant whatever item is passed.
 */
package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.MorpherItem;

public class WhiteDTDisguiseMorpherModel extends GeoModel<MorpherItem> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/white_dt_disguise.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/objects/morphers/white_dt_disguise.png");
    /**
     * WhiteDragoMorpherModel uses this same animation file, so changes to the file reach both
     * models.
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
