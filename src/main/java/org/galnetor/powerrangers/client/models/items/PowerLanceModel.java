/*
 * Gives AzureLib the lance item's geometry, texture and animation. The getters return fixed
 * constants, so all lances render alike.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceMMItem;

public class PowerLanceModel extends GeoModel<PowerLanceMMItem> {

    private static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/power_lance_mm.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/power_lance.png");
    /**
     * The texture and animation names drop the "_mm" suffix that the geometry file uses. Each path
     * therefore has to be kept in step with its own file name rather than derived from a shared
     * stem.
     */
    public static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/power_lance.animation.json");

    @Override
    public ResourceLocation getModelResource(PowerLanceMMItem powerLanceMMItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PowerLanceMMItem powerLanceMMItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PowerLanceMMItem powerLanceMMItem) {
        return ANIMATION;
    }
}
