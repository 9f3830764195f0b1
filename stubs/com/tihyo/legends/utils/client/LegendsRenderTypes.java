// Stand-in for Legends' render types: the additive laser type used for beams and auras.
package com.tihyo.legends.utils.client;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class LegendsRenderTypes extends RenderType {
    public static final RenderType LASER = new RenderType("legends_laser", new ResourceLocation("legendsmod", "textures/misc/white.png"));

    private LegendsRenderTypes(String name, ResourceLocation texture) {
        super(name, texture);
    }
}
