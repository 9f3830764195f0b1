/*
 * Draws the green reflect projectile as a spinning BlasterBolt model plus a green lightning area
 * from PowerRangersClientUtil. The bolt and the lightning each sit between their own m_85836_ and
 * m_85849_ calls, so the lightning is drawn outside the bolt's offset, factors and rotations. The
 * base renderer runs last with the original arguments.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.galnetor.powerrangers.client.models.entities.BlasterBolt;
import org.galnetor.powerrangers.entity.projectiles.GreenReflectEntity;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;
import org.jetbrains.annotations.NotNull;

public class GreenReflectEntityRenderer extends EntityRenderer<GreenReflectEntity> {
    /**
     * Only returned by m_5478_; the bolt draw below takes its texture from
     * BlasterBolt.LAYER_LOCATION instead.
     */
    private final ResourceLocation LOCATION = new ResourceLocation("powerrangers", "textures/entities/projectiles/green_blaster_bolt.png");
    private final BlasterBolt model;

    public GreenReflectEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Built with no arguments, unlike the slash renderers, which bake their model from the
        // context.
        model = new BlasterBolt();
    }

    @Override
    public void m_7392_(GreenReflectEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, @NotNull MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();

        pMatrixStack.m_85837_(0.05f, 0.3f, -0.05f);
        pMatrixStack.m_85841_(0.25f, 0.25f, 0.25f);

        pMatrixStack.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90));

        pMatrixStack.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90));

        // A bolt in the ground keeps a fixed 75-degree turn; in flight the angle grows by 45 for
        // each unit of f_19797_, so at 4 it is 180 degrees.
        if (pEntity.isInGround())
            pMatrixStack.m_85845_(Vector3f.f_122227_.m_122240_(75));
        else
            pMatrixStack.m_85845_(Vector3f.f_122227_.m_122240_(pEntity.f_19797_ * 45));

        model.m_7695_(pMatrixStack, pBuffer.m_6299_(RenderType.m_110473_(BlasterBolt.LAYER_LOCATION.m_171123_())), pPackedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        pMatrixStack.m_85849_();

        //render lightning aoe
        pMatrixStack.m_85836_();

        PowerRangersClientUtil.renderLightningAOE(pMatrixStack, pBuffer, pEntity, pPackedLight, 2.0, 0.2f, 1, Color.GREEN, 1.0f);

        pMatrixStack.m_85849_();

        // Called after both draws, so the base EntityRenderer's own pass gets the stack as it was
        // on entry.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Nonnull
    @Override
    public ResourceLocation m_5478_(@Nonnull GreenReflectEntity entity) {
        return LOCATION;
    }
}
