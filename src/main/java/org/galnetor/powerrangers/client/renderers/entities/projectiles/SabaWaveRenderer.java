/*
 * Draws the saba wave's geo model together with a white lightning area from
 * PowerRangersClientUtil. Yaw, pitch, factors of 1.6 and an offset are set first, and both the
 * lightning and the geo model are drawn after them under the same m_85836_ call, unlike the green
 * reflect renderer, which gives its lightning a separate pair. The geo model is fetched and drawn
 * through actuallyRender rather than through the superclass m_7392_.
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

import org.galnetor.powerrangers.client.models.entities.SabaWaveModel;
import org.galnetor.powerrangers.entity.projectiles.SabaWaveEntity;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class SabaWaveRenderer extends GeoEntityRenderer<SabaWaveEntity> {
    public SabaWaveRenderer(EntityRendererProvider.Context context) {
        super(context, new SabaWaveModel());
    }

    @Override
    public void m_7392_(SabaWaveEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) - 180));
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_()) - 0));
        matrixStackIn.m_85841_(1.6f, 1.6f, 1.6f);


        // Set after the 1.6 factors, so it acts in the already changed frame and applies to both
        // draws below.
        matrixStackIn.m_85837_(0.01d, 0.2, 0.02d);
        PowerRangersClientUtil.renderLightningAOE(matrixStackIn, bufferIn, entityIn, packedLightIn, 1.0, 0.2f, 1, Color.WHITE, 1.0f);

        RenderType renderType = RenderType.m_110473_(this.m_5478_(entityIn));
        VertexConsumer vertexConsumer = bufferIn.m_6299_(renderType);

        // The baked model is looked up by SabaWaveModel.model on every frame rather than kept in a
        // field.
        BakedGeoModel model = this.getGeoModel().getBakedModel(SabaWaveModel.model);

        this.actuallyRender(matrixStackIn, entityIn, model, renderType, bufferIn, vertexConsumer, false, partialTicks, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        matrixStackIn.m_85849_();
    }
}
