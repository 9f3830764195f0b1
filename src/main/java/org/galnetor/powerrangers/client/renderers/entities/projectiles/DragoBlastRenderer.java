/*
 * Draws the DragoBlastEntity as a glowing beam with the Geo model on top. Inside one transform
 * bracket it orients and sizes the pose, draws a white core box and a series of fading, widening
 * halo boxes through LegendsClientUtil, and then renders the baked DragoBlastModel directly with
 * actuallyRender rather than through the base draw method.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import com.tihyo.legends.utils.client.LegendsClientUtil;
import com.tihyo.legends.utils.client.LegendsColor;
import com.tihyo.legends.utils.client.LegendsRenderTypes;

import java.awt.Color;

import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

import org.galnetor.powerrangers.client.models.entities.DragoBlastModel;
import org.galnetor.powerrangers.entity.projectiles.DragoBlastEntity;

public class DragoBlastRenderer extends GeoEntityRenderer<DragoBlastEntity> {

    public DragoBlastRenderer(EntityRendererProvider.Context context) {
        super(context, new DragoBlastModel());
    }

    @Override
    public void m_7392_(DragoBlastEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // The first value is offset by -180 and the second by +5, so the beam's facing differs
        // from the blended f_19859_/m_146908_ and f_19860_/m_146909_ values by those fixed
        // amounts.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_())-180));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19860_,
                entityIn.m_146909_())+5));
        matrixStackIn.m_85841_(1.3f, 0.6f, 1.3f);
        matrixStackIn.m_85837_(0.01, -0.10, 0.02);
        Color color = LegendsColor.WHITE;
        // The beam reaches from z = 1 back to z = -distance, so with 3.0 the core box spans four
        // units along z.
        double distance = 3.0;
        float alpha = 1.0f;
        // The bound of 1 makes this loop run once, with beam always 0, so the box's first x
        // coordinate is always -0.1f.
        for (int beam = 0; beam < 1; beam++)
        {
            // The corners (-0.1, -0.25, 1) and (0, -0.5, -3.0) form the core box, which
            // m_82400_(0.03125F) then widens before the core is drawn white at full alpha.
            AABB box = new AABB((beam == 0) ? -0.1f : 0.1f, -0.25, 1, 0, -0.5f, -distance).m_82400_(0.03125F);
            LegendsClientUtil.renderFilledBox(matrixStackIn, bufferIn.m_6299_(LegendsRenderTypes.LASER), box,
                    1.0f, 1.0f, 1.0f, alpha, packedLightIn);
            // The halo layer count is 5 plus three times the m_90486_ value read from
            // Minecraft.m_91087_().f_91066_.f_92116_. A value of 0 gives five layers and a value
            // of 2 gives eleven.
            for (int layer = 1; layer <= 5 + Minecraft.m_91087_().f_91066_.f_92116_.m_90486_() * 3; layer++) {
                // For layer 1, 0.03125/6 is about 0.0052, so the 0.01 floor wins. Layer 2 gives
                // about 0.0104, and layer 5 about 0.026, so the halo widens layer by layer.
                float expandAmount = Math.max(0.03125F * layer / 6.0F, 0.01F);
                // Alpha falls as 0.5 divided by the layer number: 0.5, 0.25, about 0.167, 0.125,
                // 0.1. Outer layers are therefore fainter.
                float alpha1 = alpha * 0.5F / layer;
                // Each layer widens the original box rather than the previous layer, so the growth
                // does not add up across layers. The LegendsColor.WHITE channels are divided by
                // 255 to get the 0 to 1 range this call takes.
                LegendsClientUtil.renderFilledBox(matrixStackIn,
                        bufferIn.m_6299_(LegendsRenderTypes.LASER),
                        box.m_82400_(expandAmount),
                        color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, alpha1, packedLightIn);
            }
        }
        RenderType renderType = RenderType.m_110443_(DragoBlastModel.texture, false);
        VertexConsumer consumer = bufferIn.m_6299_(renderType);
        BakedGeoModel model = getGeoModel().getBakedModel(DragoBlastModel.model);
        // The model is drawn after the boxes and inside the same transform. It uses the fixed
        // light value 15728880 instead of packedLightIn, and alpha 0.5.
        actuallyRender(matrixStackIn, entityIn, model, renderType, bufferIn, consumer, false, partialTicks,
                15728880, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 0.5f);
        matrixStackIn.m_85849_();
    }
}
