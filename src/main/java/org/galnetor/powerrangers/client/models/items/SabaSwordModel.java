/*
 * Hands AzureLib the sword item's geometry, texture and animation paths. Every getter returns a
 * public static constant, so each instance renders with the same files.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.SabaSwordItem;

public class SabaSwordModel extends GeoModel<SabaSwordItem> {

    /**
     * All three constants are public and final, so other classes can reuse these exact locations
     * but cannot repoint them at runtime.
     */
    public static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/saba_sword.geo.json");
    public static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/saba_sword.png");
    public static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/saba_sword.animation.json");

    @Override
    public ResourceLocation getModelResource(SabaSwordItem sabaSwordItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SabaSwordItem sabaSwordItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SabaSwordItem sabaSwordItem) {
        return ANIMATION;
    }


}
