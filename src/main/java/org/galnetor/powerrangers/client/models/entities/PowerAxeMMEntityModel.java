/*
 * Names the geometry, texture and animation files used to render PowerAxeMMEntity, all under the
 * power_axe_mm base name in the powerrangers namespace.
 */
package org.galnetor.powerrangers.client.models.entities;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.entity.projectiles.PowerAxeMMEntity;

public class PowerAxeMMEntityModel extends GeoModel<PowerAxeMMEntity> {

    private static final ResourceLocation MODEL = new ResourceLocation("powerrangers", "geo/power_axe_mm.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("powerrangers", "textures/item/weapon/power_axe_mm.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("powerrangers", "animations/power_axe_mm.animation.json");


    /**
     * The entity argument is never read, so the same three constant files serve every axe
     * instance; an asset rename only needs the matching constant changed.
     */
    @Override
    public ResourceLocation getModelResource(PowerAxeMMEntity powerAxeMMEntity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(PowerAxeMMEntity powerAxeMMEntity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(PowerAxeMMEntity powerAxeMMEntity) {
        return ANIMATION;
    }
}
