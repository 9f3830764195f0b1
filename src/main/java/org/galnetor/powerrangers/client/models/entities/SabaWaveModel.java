/*
 * Points SabaWaveEntity rendering at the green_orb geometry and animation, paired with the
 * white_orb texture.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;

public class SabaWaveModel extends GeoModel<SabaWaveEntity> {
    /**
     * These public constants hold the same three locations as WhiteBlastModel, so both entities
     * look alike until one of the sets changes.
     */
    public static final ResourceLocation model =
            new ResourceLocation("powerrangers", "geo/green_orb.geo.json");
    public static final ResourceLocation texture =
            new ResourceLocation("powerrangers", "textures/entities/projectiles/white_orb.png");
    public static final ResourceLocation animation =
            new ResourceLocation("powerrangers", "animations/green_orb.animation.json");

    /**
     * Every getter returns its constant without reading the entity, so all waves share one look.
     */
    @Override
    public ResourceLocation getModelResource(SabaWaveEntity greenOrbEntity) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(SabaWaveEntity greenOrbEntity) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(SabaWaveEntity greenOrbEntity) {
        return animation;
    }
}
