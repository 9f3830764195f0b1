/*
 * Supplies the geometry, texture and animation of ThunderstormArrowEntity, all named
 * thunderstorm_arrow in the powerrangers namespace.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;

public class ThunderStormArrowModel extends GeoModel<ThunderstormArrowEntity> {
    public static final ResourceLocation model =
            new ResourceLocation("powerrangers", "geo/thunderstorm_arrow.geo.json");
    /**
     * The texture lives under textures/entities/projectiles, alongside the other projectile
     * textures rather than the weapon item folder.
     */
    public static final ResourceLocation texture =
            new ResourceLocation("powerrangers", "textures/entities/projectiles/thunderstorm_arrow.png");
    public static final ResourceLocation animation =
            new ResourceLocation("powerrangers", "animations/thunderstorm_arrow.animation.json");

    /**
     * Each getter returns its constant and never reads the arrow, so every arrow is drawn alike.
     */
    @Override
    public ResourceLocation getModelResource(ThunderstormArrowEntity thunderstormArrow) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(ThunderstormArrowEntity thunderstormArrow) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(ThunderstormArrowEntity thunderstormArrow) {
        return animation;
    }
}
