package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.util.RenderUtils;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.client.objects.MMPowerPunch;

/**
 * Same geometry and animation files as MMPowerPunchWhiteModel; only the texture folder differs.
 */
public class MMPowerPunchModel extends GeoModel<MMPowerPunch> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/power_punch.geo.json");
    public static final String texturePlaceholder = "textures/item/power_punch/power_punch_";
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/power_punch.animation.json");

    @Override
    public ResourceLocation getModelResource(MMPowerPunch powerPunchItem) {
        return model;
    }

    @Override
    public ResourceLocation getTextureResource(MMPowerPunch powerPunchItem) {
        // Pick the texture frame from the current render tick
        Integer index = (int) (RenderUtils.getCurrentTick() % 5);
        // The frame depends only on render time, so all power punches show the same frame.
        // Example: tick 12.3 gives 12.3 % 5 = 2.3, which truncates to 2 and loads power_punch_2.png.
        return new ResourceLocation("powerrangers", texturePlaceholder + index + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(MMPowerPunch powerPunchItem) {
        return animation;
    }
}
