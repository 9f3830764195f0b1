/*
 * Gives the renderer the geometry, texture and animation of the PuttyPatroller mob, held as three
 * constant locations in the powerrangers namespace.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.mobs.PuttyPatroller;

public class PuttyPatrollerModel extends GeoModel<PuttyPatroller> {
    private static final ResourceLocation model =
            new ResourceLocation("powerrangers", "geo/putty_patroller.geo.json");
    /**
     * Unlike the weapon models, this texture sits under textures/entities/mobs, so the path must
     * follow that folder.
     */
    private static final ResourceLocation texture =
            new ResourceLocation("powerrangers", "textures/entities/mobs/putty_patroller.png");
    private static final ResourceLocation animation =
            new ResourceLocation("powerrangers", "animations/putty_patroller.animation.json");

    /**
     * Each getter ignores the entity passed in, so every patroller uses identical files regardless
     * of its state.
     */
    @Override
    public ResourceLocation getModelResource(PuttyPatroller puttyPatroller) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(PuttyPatroller puttyPatroller) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(PuttyPatroller puttyPatroller) {
        return animation;
    }
}
