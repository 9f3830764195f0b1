/*
 * Draws the GreenOrbEntity as a green lightning effect plus its Geo model. m_7392_ orients,
 * enlarges and offsets the pose stack, asks PowerRangersClientUtil.renderLightningAOE for the
 * lightning, and then draws the baked EnergyOrbModel itself through actuallyRender, all inside one
 * transform bracket.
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

import org.galnetor.powerrangers.client.models.entities.EnergyOrbModel;
import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class EnergyOrbRenderer extends GeoEntityRenderer<GreenOrbEntity> {


    public EnergyOrbRenderer(EntityRendererProvider.Context context) {
        super(context, new EnergyOrbModel());
    }

    @Override
    public void m_7392_(GreenOrbEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // The transform steps run in this order: the first blended value minus 270, the negated
        // second blended value, then the entity's getRotOffset on f_122223_. A factor of 3 and a
        // small offset come last.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_()) - 270));
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_,
                entityIn.m_146909_())+0));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));
        matrixStackIn.m_85841_(3f, 3f, 3f);
        matrixStackIn.m_85837_(0.01, -0.25f, 0.02);

        // The lightning is drawn before the model and in the same transformed space, so it is
        // scaled by the factor of 3 along with the orb.
        PowerRangersClientUtil.renderLightningAOE(matrixStackIn,bufferIn,entityIn,packedLightIn,3,0.4f,3, Color.GREEN,1.0f);
        // The texture comes from m_5478_, which this class does not override, so it is whatever
        // the base renderer resolves through EnergyOrbModel.
        RenderType renderType = RenderType.m_110473_(m_5478_(entityIn));
        VertexConsumer consumer = bufferIn.m_6299_(renderType);
        BakedGeoModel model = getGeoModel().getBakedModel(EnergyOrbModel.model);
        // Unlike DragoBlastRenderer, the orb uses the caller's packedLightIn and full alpha 1.0,
        // so it is lit by its surroundings and drawn opaque.
        actuallyRender(matrixStackIn, entityIn, model, renderType, bufferIn, consumer, false, partialTicks,
                packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        matrixStackIn.m_85849_();
    }
}
