/*
 * Points AzureLib's GeoModel at the dragon drill geometry, texture and animation files for
 * DragonDrill objects. The getters ignore their argument and return static constants, so all
 * instances share these assets.
 */
package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.client.objects.DragonDrill;

public class DragonDrillModel extends GeoModel<DragonDrill> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/dragon_drill.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/objects/dragon_drill.png");
    /**
     * The idle loop triggered through DragonDrill's controller is looked up by name in this
     * animation file.
     */
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/dragon_drill.animation.json");

    @Override
    public ResourceLocation getModelResource(DragonDrill dragonDrill) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(DragonDrill dragonDrill) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(DragonDrill dragonDrill) {
        return animation;
    }
}
