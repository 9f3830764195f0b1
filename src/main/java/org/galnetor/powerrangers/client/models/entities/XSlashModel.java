/*
 * Names the geometry, texture and animation used to draw XSlashProjectile, each a constant
 * location based on x_slash.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.XSlashProjectile;

public class XSlashModel extends GeoModel<XSlashProjectile> {
    /**
     * The constants are public static, so other classes can read the same locations without
     * creating a model.
     */
    public static final ResourceLocation model =
            new ResourceLocation("powerrangers", "geo/x_slash.geo.json");
    public static final ResourceLocation texture =
            new ResourceLocation("powerrangers", "textures/entities/projectiles/x_slash.png");
    public static final ResourceLocation animation =
            new ResourceLocation("powerrangers", "animations/x_slash.animation.json");

    /**
     * All three getters ignore the projectile and return their constants, so every slash looks the
     * same.
     */
    @Override
    public ResourceLocation getModelResource(XSlashProjectile xSlashProjectile) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(XSlashProjectile xSlashProjectile) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(XSlashProjectile xSlashProjectile) {
        return animation;
    }
}
