/*
 * Draws the small green orb projectile by turning the model from the entity's angles and its
 * getRotOffset value, shrinking and shifting it, drawing a green lightning area effect, then
 * drawing the geo model translucently with a green tint. Every transform sits between the m_85836_
 * and m_85849_ calls on matrixStackIn, so both the area effect and the model are drawn under the
 * same pose.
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

import org.galnetor.powerrangers.client.models.entities.SmallEnergyOrbModel;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class SmallEnergyOrbRenderer extends GeoEntityRenderer<SmallGreenOrbEntity> {
    public SmallEnergyOrbRenderer(EntityRendererProvider.Context context) {
        // Each renderer builds its own SmallEnergyOrbModel, and the render method later looks up
        // the baked model through the static SmallEnergyOrbModel.model.
        super(context, new SmallEnergyOrbModel());
    }

    @Override
    public void m_7392_(SmallGreenOrbEntity entityIn, float entityYaw, float partialTicks,
                       PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        // Opens a block that m_85849_ closes at the end; the rotations, scale and offset below
        // must stay between the pair.
        matrixStackIn.m_85836_();

        // Apply rotation
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_()) - 270.0f));

        // The + 0.0f leaves the angle unchanged, and the minus sign turns the model against the
        // entity's m_146909_ angle.
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks,
                entityIn.f_19860_, entityIn.m_146909_()) + 0.0f));

        // A third turn by the entity's own getRotOffset, applied after the two angle-driven turns.
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));

        // Scale the model
        matrixStackIn.m_85841_(0.4f, 0.4f, 0.4f);

        // Offset the model
        matrixStackIn.m_85837_(0.01D, -0.25D, 0.02D);

        // Render the AOE effect
        PowerRangersClientUtil.renderLightningAOE(matrixStackIn, bufferIn, entityIn, packedLightIn, 1D, 0.2f, 1,
                Color.GREEN, 1f);

        // Set up the translucent render type
        RenderType renderType = RenderType.m_110473_(m_5478_(entityIn));
        // The consumer is taken from bufferIn for this render type and is passed to actuallyRender
        // together with the type.
        VertexConsumer vertexConsumer = bufferIn.m_6299_(renderType);

        // Render the model
        BakedGeoModel model = this.getGeoModel().getBakedModel(SmallEnergyOrbModel.model);
        // Drawn after the 0.4 scale, so the (0.01, -0.25, 0.02) offset ends up as (0.004, -0.1,
        // 0.008) along the rotated axes. The trailing floats are red, green, blue and alpha: 0.5,
        // 1, 0.5, 1 tints the model green at full opacity, and false marks this as a first pass
        // rather than a re-render.
        actuallyRender(matrixStackIn, entityIn, model, renderType, bufferIn, vertexConsumer, false, partialTicks,
                packedLightIn, OverlayTexture.f_118083_, 0.5f, 1f, 0.5f, 1f);

        // Closes the block opened at the top, after both the area effect and the model have been
        // drawn.
        matrixStackIn.m_85849_();
    }
}
