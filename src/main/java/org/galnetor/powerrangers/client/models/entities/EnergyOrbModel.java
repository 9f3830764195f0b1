/*
 * Maps GreenOrbEntity to constant geometry, texture and animation locations for AzureLib's
 * GeoModel. The entity argument of each getter is unused.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;

public class EnergyOrbModel extends GeoModel<GreenOrbEntity> {
    /**
     * The same geo and animation files back DragoBlastModel, so editing green_orb.geo.json or
     * green_orb.animation.json affects both projectiles. Only green_orb.png is specific to this
     * model.
     */
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/green_orb.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/entities/projectiles/green_orb.png");
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/green_orb.animation.json");


    @Override
    public ResourceLocation getModelResource(GreenOrbEntity greenOrbEntity) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(GreenOrbEntity greenOrbEntity) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(GreenOrbEntity greenOrbEntity) {
        return animation;
    }
}
