/*
 * Maps the sword item to its geometry, texture and animation for AzureLib. The getters return
 * static constants and never read the item, so every sword renders the same.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.PowerSwordMMItem;

public class PowerSwordModel extends GeoModel<PowerSwordMMItem> {

    /**
     * Geometry and texture are public for reuse elsewhere, but the animation stays private. Only
     * the texture path uses the "_mm" suffix.
     */
    public static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/power_sword.geo.json");
    public static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/power_sword_mm.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/power_sword.animation.json");

    @Override
    public ResourceLocation getModelResource(PowerSwordMMItem powerSwordMMItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PowerSwordMMItem powerSwordMMItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PowerSwordMMItem powerSwordMMItem) {
        return ANIMATION;
    }
}
