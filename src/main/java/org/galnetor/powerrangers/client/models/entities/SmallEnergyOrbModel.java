/*
 * Renders SmallGreenOrbEntity with the green_orb geometry, animation and texture.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;

public class SmallEnergyOrbModel extends GeoModel<SmallGreenOrbEntity> {
    /**
     * The geometry and animation are the same ones used by SabaWaveModel and WhiteBlastModel; only
     * the texture, green_orb here and white_orb there, tells this orb apart.
     */
    public static final ResourceLocation model =
            new ResourceLocation("powerrangers", "geo/green_orb.geo.json");
    public static final ResourceLocation texture =
            new ResourceLocation("powerrangers", "textures/entities/projectiles/green_orb.png");
    public static final ResourceLocation animation =
            new ResourceLocation("powerrangers", "animations/green_orb.animation.json");

    /**
     * The entity is ignored by all three getters, so every small orb uses the same files.
     */
    @Override
    public ResourceLocation getModelResource(SmallGreenOrbEntity greenOrbEntity) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(SmallGreenOrbEntity greenOrbEntity) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(SmallGreenOrbEntity greenOrbEntity) {
        return animation;
    }
}
