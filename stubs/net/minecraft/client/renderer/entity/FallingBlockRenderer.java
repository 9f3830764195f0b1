// Stand-in for Minecraft's falling-block renderer; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.FallingBlockEntity;

/**
 * Draws nothing, since no draw is overridden; Minecraft's version draws the falling block's model.
 */
public class FallingBlockRenderer extends EntityRenderer<FallingBlockEntity> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public FallingBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FallingBlockEntity entity) {
        return BLOCK_ATLAS;
    }
}
