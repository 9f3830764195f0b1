/*
 * Supplies AzureLib's GeoModel with fixed geometry, texture and animation locations for
 * DragoBlastEntity. Each getter ignores its entity argument and returns the matching constant, so
 * every instance resolves to the same three files.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;

public class DragoBlastModel extends GeoModel<DragoBlastEntity> {
    /**
     * Shares the green_orb geometry and animation files with EnergyOrbModel. Only the texture,
     * drago.png, differs between the two models.
     */
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/green_orb.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/entities/projectiles/drago.png");
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/green_orb.animation.json");


    @Override
    public ResourceLocation getModelResource(DragoBlastEntity dragoBlastEntity) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(DragoBlastEntity dragoBlastEntity) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(DragoBlastEntity dragoBlastEntity) {
        return animation;
    }
}
