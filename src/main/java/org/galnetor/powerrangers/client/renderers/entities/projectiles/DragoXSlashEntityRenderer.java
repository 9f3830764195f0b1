/*
 * Draws DragoXSlashProjectile by orienting, enlarging and shifting the pose stack and then
 * delegating to GeoEntityRenderer's own m_7392_ with a DragoXSlashModel. All the custom work is
 * the transform set up before the base draw.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import mod.azure.azurelib.renderer.GeoEntityRenderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;

import org.galnetor.powerrangers.client.models.entities.DragoXSlashModel;
import org.galnetor.powerrangers.entity.projectiles.DragoXSlashProjectile;

public class DragoXSlashEntityRenderer extends GeoEntityRenderer<DragoXSlashProjectile> {

    public DragoXSlashEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new DragoXSlashModel());
    }

    @Override
    public void m_7392_(DragoXSlashProjectile entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // The first value subtracts 270 from the blend of f_19859_ and m_146908_. The second
        // negates the blend of f_19860_ and m_146909_, and the +0 leaves it unchanged.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_()) - 270));
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(-Mth.m_14179_(partialTicks, entityIn.f_19860_,
                entityIn.m_146909_())+0));
        // A factor of 5.5 on all three axes is applied before the 0.55, 0, -0.05 offset, so that
        // offset is measured in the enlarged space.
        matrixStackIn.m_85841_(5.5f,5.5f,5.5f);
        matrixStackIn.m_85837_(0.55f,0,-0.05f);
        // The base renderer draws inside this method's transform bracket, so everything it does
        // sits on top of the transforms set up above.
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
        matrixStackIn.m_85849_();
    }
}
