/*
 * Maps the blade item to its geometry, texture and animation files for AzureLib's renderer. The
 * three getters return fixed constants whatever item instance is being drawn.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.BladeBlasterBladeMMItem;

public class BladeBlasterBladeModel extends GeoModel<BladeBlasterBladeMMItem> {
    /**
     * Each location is the "powerrangers" namespace plus a path that Minecraft resolves under
     * assets/powerrangers/, so each path must match a file shipped in the mod's resources exactly.
     */
    private static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/blade_blaster_blade.geo.json");
    private static final ResourceLocation texture = new ResourceLocation("powerrangers", "textures/item/weapon/blade_blaster_blade.png");
    private static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/blade_blaster_blade.animation.json");


    @Override
    public ResourceLocation getModelResource(BladeBlasterBladeMMItem object) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(BladeBlasterBladeMMItem object) {
        return texture;
    }

    @Override
    public ResourceLocation getAnimationResource(BladeBlasterBladeMMItem animatable) {
        return animation;
    }
}
