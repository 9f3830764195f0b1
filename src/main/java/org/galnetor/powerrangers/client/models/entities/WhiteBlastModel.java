/*
 * Renders WhiteBlastEntity with the green_orb geometry and animation and the white_orb texture.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;

public class WhiteBlastModel extends GeoModel<WhiteBlastEntity> {
    /**
     * These public locations match those in SabaWaveModel exactly, so changing one model's assets
     * here does not change the other's.
     */
    public static final ResourceLocation model =
            new ResourceLocation("powerrangers", "geo/green_orb.geo.json");
    public static final ResourceLocation texture =
            new ResourceLocation("powerrangers", "textures/entities/projectiles/white_orb.png");
    public static final ResourceLocation animation =
            new ResourceLocation("powerrangers", "animations/green_orb.animation.json");

    /**
     * The entity passed in is unused by every getter, so all blasts share the same three files.
     */
    @Override
    public ResourceLocation getModelResource(WhiteBlastEntity whiteBlastEntity) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(WhiteBlastEntity whiteBlastEntity) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(WhiteBlastEntity whiteBlastEntity) {
        return animation;
    }
}
