/*
 * Supplies the geometry, texture and animation used to draw SabaSwordEntity, each a fixed location
 * under the saba_sword base name.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.mobs.SabaSwordEntity;

public class SabaSwordEntityModel extends GeoModel<SabaSwordEntity> {
    private static final ResourceLocation MODEL =
            new ResourceLocation("powerrangers", "geo/saba_sword.geo.json");
    /**
     * The texture is taken from the item weapon folder, the same place the lance texture comes
     * from.
     */
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("powerrangers", "textures/item/weapon/saba_sword.png");
    private static final ResourceLocation ANIMATION =
            new ResourceLocation("powerrangers", "animations/saba_sword.animation.json");

    /**
     * None of the getters reads its argument, so each sword entity shares the same three files.
     */
    @Override
    public ResourceLocation getModelResource(SabaSwordEntity sabaSwordItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SabaSwordEntity sabaSwordItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SabaSwordEntity sabaSwordItem) {
        return ANIMATION;
    }
}
