/*
 * Points AzureLib's renderer at the sword's geometry, texture and animation files. The getters
 * ignore the item argument, so all copies of the sword share one look and one animation set.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.dino_thunder.DragoSwordItem;

public class DragoSwordModel extends GeoModel<DragoSwordItem> {
    public static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/drago_sword.geo.json");
    public static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/drago_sword.png");
    public static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/drago_sword.animation.json");


    @Override
    public ResourceLocation getModelResource(DragoSwordItem swordItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(DragoSwordItem swordItem) {
        return TEXTURE;
    }

    /**
     * The returned locations are built once when the class loads and reused on every call, so no
     * new ResourceLocation is created per render.
     */
    @Override
    public ResourceLocation getAnimationResource(DragoSwordItem swordItem) {
        return ANIMATION;
    }


}
