/*
 * Binds DragoXSlashProjectile to fixed x_slash geometry, texture and animation locations in the
 * powerrangers namespace for AzureLib's GeoModel.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;

public class DragoXSlashModel extends GeoModel<DragoXSlashProjectile> {
    /**
     * All three paths use the x_slash base name. None of the getters below reads the projectile
     * passed in, so every projectile of this type resolves to the same three files.
     */
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/x_slash.geo.json");
    public static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/entities/projectiles/x_slash.png");
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/x_slash.animation.json");


    @Override
    public ResourceLocation getModelResource(DragoXSlashProjectile xSlashProjectile) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(DragoXSlashProjectile xSlashProjectile) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(DragoXSlashProjectile xSlashProjectile) {
        return animation;
    }
}
