/*
 * Tells AzureLib which geometry, texture and animation files draw the dagger item. Each getter
 * hands back a private constant and never looks at the item instance.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.DragonDaggerMMItem;

public class DragonDaggerModel extends GeoModel<DragonDaggerMMItem> {

    /**
     * These constants are private, so other code reaches these paths only through the three
     * getters below.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/dragon_dagger.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/dragon_dagger.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/dragon_dagger.animation.json");

    @Override
    public ResourceLocation getModelResource(DragonDaggerMMItem powerSwordMMItem) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(DragonDaggerMMItem powerSwordMMItem) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(DragonDaggerMMItem powerSwordMMItem) {
        return ANIMATION;
    }
}
