/*
 * Tells the renderer which geometry, texture and animation files to use for LanceEntity, all in
 * the powerrangers namespace. No state is kept beyond three constant locations.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.LanceEntity;

public class LanceEntityModel extends GeoModel<LanceEntity> {
    private static final ResourceLocation MODEL =
            new ResourceLocation("powerrangers", "geo/power_lance_mm.geo.json");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("powerrangers", "textures/item/weapon/power_lance.png");
    private static final ResourceLocation ANIMATION =
            new ResourceLocation("powerrangers", "animations/power_lance_mm.animation.json");

    /**
     * Each of the three getters ignores its entity argument and returns a fixed location, so every
     * lance is drawn with the same files whatever its state.
     */
    @Override
    public ResourceLocation getModelResource(LanceEntity powerLanceMMItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(LanceEntity powerLanceMMItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(LanceEntity powerLanceMMItem) {
        return ANIMATION;
    }
}
