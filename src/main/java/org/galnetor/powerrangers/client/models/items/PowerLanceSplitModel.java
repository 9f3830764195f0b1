/*
 * Serves PowerLanceSplitMMItem to AzureLib with geometry, texture and animation files distinct
 * from those PowerLanceModel uses. Each getter returns a constant regardless of the item passed.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.PowerLanceSplitMMItem;

public class PowerLanceSplitModel extends GeoModel<PowerLanceSplitMMItem> {

    private static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/power_lance_split.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/power_lance_split.png");
    /**
     * Only this animation path carries the "_mm" suffix; the geometry and texture paths do not.
     * Renaming one asset file therefore means editing just its own constant.
     */
    private static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/power_lance_split_mm.animation.json");

    @Override
    public ResourceLocation getModelResource(PowerLanceSplitMMItem powerLanceMMItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PowerLanceSplitMMItem powerLanceMMItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PowerLanceSplitMMItem powerLanceMMItem) {
        return ANIMATION;
    }
}
