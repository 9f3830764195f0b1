/*
 * Draws the thunderstorm arrow as a bobbing, stretched model, rendered twice from the same baked
 * model: once as a base pass with the entity's texture, then again as a glow pass with GLOW_TEX.
 * Both passes share one pose, built inside a single m_85836_/m_85849_ pair. Both use the fixed
 * light value 15728880 instead of packedLightIn, so the arrow's brightness does not follow the
 * light passed in.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.galnetor.powerrangers.client.models.entities.ThunderStormArrowModel;
import org.galnetor.powerrangers.entity.projectiles.ThunderstormArrowEntity;

public class ThunderstormArrowEntityRenderer extends GeoEntityRenderer<ThunderstormArrowEntity> {
    /**
     * Used only by the glow pass; the base pass gets its texture from m_5478_.
     */
    private static final ResourceLocation GLOW_TEX = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/thunderstorm_arrow_glow.png");

    public ThunderstormArrowEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new ThunderStormArrowModel());
    }

    @Override
    public void m_7392_(ThunderstormArrowEntity entityIn, float entityYaw, float partialTicks,
                       PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();

        // --- bobbing (gentle, periodic)
        float t = entityIn.f_19797_ + partialTicks + entityIn.m_142049_() * 0.37f;
        // Example: at t ≈ 6.28, t * 0.25 ≈ 1.57 and bob ≈ 0.08, the peak; one full cycle spans
        // about 25.1 units of t. The m_142049_() * 0.37 term shifts the phase, so arrows with
        // different m_142049_() values bob out of step.
        float bob = (float)Math.sin(t * 0.25f) * 0.08f; // amplitude=0.08, speed=0.25
        // Applied before any rotation, so the bob of up to ±0.08 is not turned with the model.
        matrixStackIn.m_85837_(0.0, bob, 0.0);

        // --- rotation
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) - 270.0f));
        // The minus sign turns the model against the entity's m_146909_ angle.
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_())));
        // Extra turn from the entity's getRotOffset, after the two angle-driven turns.
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));

        // Stretches the model to 1.25 on the middle axis and 0.75 on the other two.
        matrixStackIn.m_85841_(0.75f, 1.25f, 0.75f);

        // BASE pass
        RenderType baseType = RenderType.m_110454_(m_5478_(entityIn), true);
        VertexConsumer baseConsumer = bufferIn.m_6299_(baseType);
        BakedGeoModel model = this.getGeoModel().getBakedModel(ThunderStormArrowModel.model);
        // The trailing floats are red, green, blue and alpha: 1, 1, 0.5 gives a yellowish tint at
        // 0.55 alpha.
        actuallyRender(matrixStackIn, entityIn, model, baseType, bufferIn, baseConsumer, false, partialTicks,
                15728880, OverlayTexture.f_118083_, 1, 1f, 0.5f, 0.55f);

        // GLOW pass
        RenderType glowType = RenderType.m_110488_(GLOW_TEX);
        VertexConsumer glowConsumer = bufferIn.m_6299_(glowType);
        // Redraws the same model under the same pose with GLOW_TEX at 1, 0.95, 0.20 and 0.80
        // alpha, layered over the base pass; neither pass is flagged as a re-render.
        actuallyRender(matrixStackIn, entityIn, model, glowType, bufferIn, glowConsumer, false, partialTicks,
                15728880, OverlayTexture.f_118083_, 1f, 0.95f, 0.20f, 0.80f);

        // Closes the block from the top only after both passes, so the glow pass still uses the
        // bobbed, rotated and stretched pose.
        matrixStackIn.m_85849_();
    }
}
