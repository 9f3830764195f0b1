/*
 * Draws the white blast projectile by turning the model from the entity's angles and getRotOffset,
 * shrinking it to 0.4, shifting it, drawing a white lightning area effect, then drawing the geo
 * model translucently. All transforms sit inside one m_85836_/m_85849_ pair. The model gets red,
 * green, blue and alpha of 1, so the texture shows untinted.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.awt.Color;

import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;

import org.galnetor.powerrangers.client.models.entities.WhiteBlastModel;
import org.galnetor.powerrangers.entity.projectiles.WhiteBlastEntity;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class WhiteBlastRenderer extends GeoEntityRenderer<WhiteBlastEntity> {
    public WhiteBlastRenderer(EntityRendererProvider.Context context) {
        // Each renderer builds its own WhiteBlastModel; the baked form is looked up later through
        // the static WhiteBlastModel.model.
        super(context, new WhiteBlastModel());
    }

    @Override
    public void m_7392_(WhiteBlastEntity entityIn, float entityYaw, float partialTicks,
                       PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

// Apply rotation
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_()) - 270.0f));

        // The + 0.0f leaves the angle unchanged, and the minus sign turns the model against
        // m_146909_.
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks,
                entityIn.f_19860_, entityIn.m_146909_()) + 0.0f));

        // Third turn by the entity's getRotOffset, after the two angle-driven turns.
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));

// Scale the model
        matrixStackIn.m_85841_(0.4f, 0.4f, 0.4f);

// Offset the model
        matrixStackIn.m_85837_(0.01D, -0.25D, 0.02D);

// Render the AOE effect
        PowerRangersClientUtil.renderLightningAOE(matrixStackIn, bufferIn, entityIn, packedLightIn, 1D, 0.2f, 1,
                Color.WHITE, 1f);

// Set up the translucent render type
        RenderType renderType = RenderType.m_110473_(m_5478_(entityIn));
        // Consumer taken from bufferIn for the translucent type and passed to actuallyRender with
        // it.
        VertexConsumer vertexConsumer = bufferIn.m_6299_(renderType);

// Render the model
        BakedGeoModel model = this.getGeoModel().getBakedModel(WhiteBlastModel.model);
        // After the 0.4 scale, the (0.01, -0.25, 0.02) offset amounts to (0.004, -0.1, 0.008)
        // along the rotated axes; the four 1f values leave the colour and opacity unchanged.
        actuallyRender(matrixStackIn, entityIn, model, renderType, bufferIn, vertexConsumer, false, partialTicks,
                packedLightIn, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        // Closes the block only after the area effect and the model are both drawn.
        matrixStackIn.m_85849_();
    }
}
