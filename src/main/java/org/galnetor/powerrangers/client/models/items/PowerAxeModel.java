/*
 * Resolves the axe item's geometry, texture and animation files for AzureLib. Each override
 * ignores its argument and returns the matching private constant, so rendering never varies
 * between instances.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeMMItem;

public class PowerAxeModel extends GeoModel<PowerAxeMMItem> {

    /**
     * Constructing a ResourceLocation only checks the characters of the namespace and path. A
     * wrong file name surfaces later, when the renderer tries to load the asset.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/power_axe_mm.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/power_axe_mm.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/power_axe_mm.animation.json");

    @Override
    public ResourceLocation getModelResource(PowerAxeMMItem object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PowerAxeMMItem object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PowerAxeMMItem animatable) {
        return ANIMATION;
    }
}
