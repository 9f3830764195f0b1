/*
 * Draws BlasterBoltEntity projectiles with a shared BlasterBolt model. The texture colour is
 * chosen from the owning player's LegendsSuit registry name, and the pose transform is the same
 * one AxeBoltRenderer uses. m_7392_ calls m_5478_ for every frame it draws, so a change of suit
 * changes the bolt colour on the next frame.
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
import org.galnetor.powerrangers.entity.projectiles.BlasterBoltEntity;

public class BlasterBoltRenderer extends EntityRenderer<BlasterBoltEntity> {
    /**
     * The seven textures share the "powerrangers" namespace and differ only in their colour
     * prefix. RED_BOLT doubles as the fallback for every case that matches no colour.
     */
    private static final ResourceLocation RED_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/red_blaster_bolt.png");
    private static final ResourceLocation YELLOW_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/yellow_blaster_bolt.png");
    private static final ResourceLocation PINK_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/pink_blaster_bolt.png");
    private static final ResourceLocation BLUE_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/blue_blaster_bolt.png");
    private static final ResourceLocation GREEN_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/green_blaster_bolt.png");
    private static final ResourceLocation BLACK_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/black_blaster_bolt.png");
    private static final ResourceLocation WHITE_BOLT = new ResourceLocation("powerrangers",
            "textures/entities/projectiles/white_blaster_bolt.png");
    private final BlasterBolt BOLT_MODEL;

    public BlasterBoltRenderer(EntityRendererProvider.Context context) {
        super(context);
        // BOLT_MODEL is baked once here from BlasterBolt.LAYER_LOCATION and reused for every bolt
        // drawn.
        this.BOLT_MODEL = new BlasterBolt(context.m_174023_(BlasterBolt.LAYER_LOCATION));
    }
    @Override
    public ResourceLocation m_5478_(BlasterBoltEntity blasterBoltEntity) {
        // Non-player or null owners fail this instanceof test and get RED_BOLT from the last line.
        if(blasterBoltEntity.m_37282_() instanceof Player){
            Player player = (Player) blasterBoltEntity.m_37282_();
            // This returns before getRegistryName is reached, so a player with no suit never
            // dereferences a null suit.
            if(LegendsSuit.getSuit(player) == null)
                return RED_BOLT;
            ResourceLocation loc = LegendsSuit.getSuit(player).getRegistryName();
            // A suit is only rejected here when it fails both tests: its m_135827_ is not
            // "powerrangers" and its m_135815_ lacks "ranger". A suit from another namespace whose
            // m_135815_ contains "ranger" still goes on to the colour checks.
            if(!loc.m_135827_().equals("powerrangers") && !loc.m_135815_().contains("ranger"))
                return RED_BOLT;
            // The colour tests are plain substring checks taken in order, and the first match
            // wins. A path such as "blue_ranger" passes the gate, has no yellow, pink or black,
            // and returns BLUE_BOLT. A path containing both "black" and "blue" gets BLACK_BOLT,
            // because black is tested first.
            if(loc.m_135815_().contains("yellow"))
                return YELLOW_BOLT;
            if(loc.m_135815_().contains("pink"))
                return PINK_BOLT;
            if(loc.m_135815_().contains("black"))
                return BLACK_BOLT;
            if(loc.m_135815_().contains("blue"))
                return BLUE_BOLT;
            if(loc.m_135815_().contains("green"))
                return GREEN_BOLT;
            if(loc.m_135815_().contains("white"))
                return WHITE_BOLT;
        }
        // Reached for non-player owners and for suit paths that pass the gate but contain none of
        // the six colour words, such as a "red" suit.
        return  RED_BOLT;
    }

    @Override
    public void m_7392_(BlasterBoltEntity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                        MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        // The blended f_19859_/m_146908_ value, then the f_19860_/m_146909_ value, then
        // getRotOffset are applied in this order. Each composes onto the result of the previous
        // one, so swapping them changes how the bolt is oriented.
        matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19859_,
                entityIn.m_146908_())));
        matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(Mth.m_14179_(partialTicks, entityIn.f_19860_,
                entityIn.m_146909_())));
        matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(entityIn.getRotOffset()));
        matrixStackIn.m_85841_(0.8f, 0.8f, 0.8f);
        matrixStackIn.m_85837_(-0.10, -1.86, 0.5);
        // The texture chosen by m_5478_ goes into RenderType.m_110473_, and the model is drawn
        // with the caller's packedLightIn and white colour at alpha 0.5.
        BOLT_MODEL.m_7695_(matrixStackIn,
                bufferIn.m_6299_(RenderType.m_110473_(this.m_5478_(entityIn))), packedLightIn,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.5f);
        matrixStackIn.m_85849_();
    }
    private float degToRad(float deg) {
        return (float) (deg * (Math.PI / 180));
    }
}
