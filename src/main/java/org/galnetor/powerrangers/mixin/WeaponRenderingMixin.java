/*
 * Mixin that appends to PlayerRenderer's static getArmPose so that a player holding a
 * PowerAxeBlasterMMItem in the given hand gets the BOW_AND_ARROW arm pose while that item reports
 * aiming and m_20142_ is false. In every other case the pose the renderer already computed is
 * kept.
 */
package org.galnetor.powerrangers.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.galnetor.powerrangers.items.mighty_morphin.PowerAxeBlasterMMItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerRenderer.class)
public class WeaponRenderingMixin {
    /**
     * Injected at TAIL, so it runs after the original method has chosen a pose and can replace it;
     * cancellable is needed for setReturnValue to take effect.
     */
    @Inject(at = @At("TAIL"), method= "getArmPose", cancellable = true)
    private static void tryItemPose(AbstractClientPlayer player, InteractionHand hand, CallbackInfoReturnable<HumanoidModel.ArmPose> cir){
        ItemStack itemStack = player.m_21120_(hand);
        if(itemStack.m_41720_() instanceof PowerAxeBlasterMMItem powerAxeBlasterMMItem){
            if(!player.m_20142_() && powerAxeBlasterMMItem.getAim(itemStack)){
                cir.setReturnValue(HumanoidModel.ArmPose.BOW_AND_ARROW);
            }
        }
    }
}
