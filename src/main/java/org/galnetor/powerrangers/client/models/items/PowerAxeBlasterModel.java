/*
 * Links the axe-blaster item to its geometry, texture and animation resources for AzureLib
 * rendering. All three getters return static constants, so every instance draws identically.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeBlasterMMItem;

public class PowerAxeBlasterModel extends GeoModel<PowerAxeBlasterMMItem> {

    private static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/power_axe_blaster_mm.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/power_axe_blaster_mm.png");
    /**
     * Only the animation location is public here, so outside code can refer to it directly, while
     * the geometry and texture are reachable only through the getters.
     */
    public static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/power_axe_blaster_mm.animation.json");

    @Override
    public ResourceLocation getModelResource(PowerAxeBlasterMMItem object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PowerAxeBlasterMMItem object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PowerAxeBlasterMMItem animatable) {
        return ANIMATION;
    }
}
