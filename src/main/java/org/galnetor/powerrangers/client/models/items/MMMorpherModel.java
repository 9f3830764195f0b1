/*
 * Supplies AzureLib with the morpher's geometry and animation from fixed constants, while the
 * texture comes from the item itself. Different morpher items can therefore share one mesh and
 * animation yet render with different skins.
 */
package org.galnetor.powerrangers.client.models.items;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.items.mighty_morphin.MMMorpherItem;

public class MMMorpherModel extends GeoModel<MMMorpherItem> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/mm_morpher.geo.json");
    private static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/mm_morpher.animation.json");

    @Override
    public ResourceLocation getModelResource(MMMorpherItem object) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(MMMorpherItem object) {
        // Whatever getTexture() returns is passed straight to the renderer, with no default
        // texture if it is absent.
        return object.getTexture();
    }
    @Override
    public ResourceLocation getAnimationResource(MMMorpherItem animatable) {
        return animation;
    }
}
