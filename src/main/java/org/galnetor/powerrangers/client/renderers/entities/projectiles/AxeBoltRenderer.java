/*
 * Draws AxeBoltEntity projectiles with the BlasterBolt model baked in the constructor. m_5478_
 * picks the texture by checking the owner's LegendsSuit, and m_7392_ applies orientation, size and
 * offset to the pose stack before drawing the model with that texture at half alpha.
 */
package org.galnetor.powerrangers.client.renderers.entities.projectiles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.armors.LegendsSuit;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import org.galnetor.powerrangers.client.models.entities.BlasterBolt;
import org.galnetor.powerrangers.entity.projectiles.AxeBoltEntity;

public class AxeBoltRenderer extends EntityRenderer<AxeBoltEntity>  {
    /**
     * This is the only texture this class declares, so every branch of m_5478_ resolves to it.
     */
    private static final ResourceLocation RED_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/red_blaster_bolt.png");
    private final BlasterBolt BOLT_MODEL;

    public AxeBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model is baked once per renderer instance from BlasterBolt.LAYER_LOCATION, and that
        // one BOLT_MODEL is reused for every bolt this renderer draws.
        this.BOLT_MODEL = new BlasterBolt(context.m_174023_(BlasterBolt.LAYER_LOCATION));
    }
    @Override
    public ResourceLocation m_5478_(AxeBoltEntity axeBoltEntity) {
        if(axeBoltEntity.m_37282_() instanceof Player){
            Player player = (Player) axeBoltEntity.m_37282_();
            // A player wearing no LegendsSuit returns early here, before getRegistryName is
            // reached on a null suit.
            if(LegendsSuit.getSuit(player) == null)
                return RED_BOLT;
            ResourceLocation loc = LegendsSuit.getSuit(player).getRegistryName();
            // The early return needs both tests to fail: a suit whose m_135827_ is not
            // "powerrangers" and whose m_135815_ lacks "ranger". Whichever way this test goes,
            // RED_BOLT is what comes back.
            if(!loc.m_135827_().equals("powerrangers") && !loc.m_135815_().contains("ranger"))
                return RED_BOLT;
        }
        return  RED_BOLT;
    }

    @Override
    public void m_7392_(AxeBoltEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // The three m_85845_ calls run in a fixed order: the f_19859_/m_146908_ pair blended by
        // partialTicks, then the f_19860_/m_146909_ pair, then the entity's getRotOffset.
        // Reordering them changes the result, because each call composes onto the pose left by the
        // ones before it.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_())));
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19860_,
                entityIn.m_146909_())));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));
        matrixStackIn.m_85841_(0.8f, 0.8f, 0.8f);
        // The factor of 0.8 is applied before this offset, so the offset of -0.10, -1.86, 0.5 is
        // measured in the already-shrunk space.
        matrixStackIn.m_85837_(-0.10, -1.86, 0.5);
        BOLT_MODEL.m_7695_(matrixStackIn,
                bufferIn.m_6299_(RenderType.m_110473_(this.m_5478_(entityIn))), packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.5f);
        matrixStackIn.m_85849_();
    }
    private float degToRad(float deg) {
        return (float) (deg * (Math.PI / 180));
    }
}
