/*
 * Supplies AzureLib with the assets for MMPowerPunchWhite. It uses the same geometry and animation
 * files as MMPowerPunchModel, and a white texture that steps through five frames as render time
 * advances.
 */
package org.galnetor.powerrangers.client.models.object;

import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.util.RenderUtils;

import net.minecraft.resources.ResourceLocation;

import org.galnetor.powerrangers.client.objects.MMPowerPunchWhite;

public class MMPowerPunchWhiteModel extends GeoModel<MMPowerPunchWhite> {
    public static final ResourceLocation model = new ResourceLocation("powerrangers", "geo/power_punch.geo.json");
    public static final String texturePlaceholder = "textures/item/power_punch_white/power_punch_";
    public static final ResourceLocation animation = new ResourceLocation("powerrangers", "animations/power_punch.animation.json");

    @Override
    public ResourceLocation getModelResource(MMPowerPunchWhite powerPunchItem) {
        return model;
    }

    /**
     * The argument is unused, so every white power punch shows the same frame at any moment. For a
     * non-negative tick the index stays between 0 and 4, so frames power_punch_0 to power_punch_4
     * are needed. A new location is built on every call.
     */
    @Override
    public ResourceLocation getTextureResource(MMPowerPunchWhite powerPunchItem) {
        // Pick the texture frame from the current render tick
        Integer index = (int) Math.floor(RenderUtils.getCurrentTick() % 5);
        // Example: tick 7.2 gives 7.2 % 5 = 2.2, which floors to 2 and loads
        // power_punch_white/power_punch_2.png.
        return new ResourceLocation("powerrangers", texturePlaceholder + index + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(MMPowerPunchWhite powerPunchItem) {
        return animation;
    }
}
