/*
 * Runs a morph ability for a player through one shared tick counter. onActivate picks one of three
 * setAbility calls, based on whether the player already has MORPHED and on player.m_6047_(). For a
 * suit that is both IHasMorpher and MightyMorphin, it also removes the morpher item from the
 * inventory. update then steps through the sequence by tick: a voice line at 16, the morphing
 * animation after 18, and a sound at 63. renderArmorGlow draws a textured overlay over the armor
 * during a tick window, and the static isArcticVisualActive lets other code test for the phase
 * after tick 18.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.SetupAnimationEvent;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.PowerRangers;
import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.IHasMorpher;
import org.galnetor.powerrangers.armors.PowerRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MightyMorphin;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;

public class DTMorphAbility extends MorphAbility {

    /**
     * Returns a fixed short label that does not depend on the name passed to the constructor.
     */
    public String getAbbreviatedName() {
        return "DT White Morph";
    }

    public DTMorphAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType)
    {
        super(name, category, type, executionType);

    }

    /**
     * The order of the branches matters. The first two both require the player not to have MORPHED
     * and differ only on player.m_6047_(): 68 is the third setAbility argument when it is false
     * and 20 when it is true. A player who already has MORPHED falls through to the third branch,
     * which passes 10 and neither plays the animation nor touches the inventory.
     */
    @Override
    public void onActivate(Player player, Map<Integer, Boolean> signals) {
        if(!EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) && !player.m_6047_()){
                AnimationHelper.playAnimation(player, PowerRangersAnimations.DT_WHITE_MORPH);
                LegendsAbilities.setAbility(player, this, 68, getDefaultCost(), 0, 100, 0.0f);
            // The morpher item is removed only when the suit passes both instanceof checks and
            // m_18949_ finds that item in the inventory. getMorpherItem is called once for the
            // check and again for the removal.
            if (LegendsSuit.getSuit(player) instanceof IHasMorpher ha)
                if (LegendsSuit.getSuit(player) instanceof MightyMorphin)
                    if (player.m_150109_().m_18949_(Set.of(ha.getMorpherItem(player))))
                        PowerRangers.removeItems(Set.of(ha.getMorpherItem(player)), player);
        }
        else if(!EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) && player.m_6047_()) {
            AnimationHelper.playAnimation(player, PowerRangersAnimations.DT_WHITE_MORPH);
            LegendsAbilities.setAbility(player, this, 20, getDefaultCost(), 0, 100, 0.0f);
            if (LegendsSuit.getSuit(player) instanceof IHasMorpher ha)
                if (LegendsSuit.getSuit(player) instanceof MightyMorphin)
                    if (player.m_150109_().m_18949_(Set.of(ha.getMorpherItem(player))))
                        PowerRangers.removeItems(Set.of(ha.getMorpherItem(player)), player);
        }
        else if(EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
            LegendsAbilities.setAbility(player, this, 10, getDefaultCost(), 0, 100, 0.0f);
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        // The parent update runs first, so MorphAbility's own per-tick handling happens before the
        // thresholds below are tested.
        super.update(event);
        // This condition holds on every update from tick 19 onward, so DT_WHITE_MORPHING is
        // requested again on each call, not just once.
        if(getCurrentTick(event.getEntityLiving())>18 && event.getEntityLiving() instanceof Player) {
            Player p = (Player) event.getEntityLiving();
            AnimationHelper.playAnimation(p, PowerRangersAnimations.DT_WHITE_MORPHING);
        }
        // Fires exactly at tick 16, and only for a player whose voices config option is on and
        // whose suit is a PowerRanger. It plays that ranger's morph-end sound at volume 1 and
        // pitch 0.9.
        if(getCurrentTick(event.getEntityLiving())==16)
        {
            if(event.getEntityLiving() instanceof Player)
                if(PowerRangers.config.voices.get())
            {
                if(LegendsSuit.getSuit((Player) event.getEntityLiving()) instanceof PowerRanger ranger)
                    LegendsSounds.playSoundAtEntity((Player) event.getEntityLiving(), ranger.getMorphEndSound(), 1, 0.9f);
            }
        }
        // A fixed sound plays once, at tick 63, with volume and pitch both 1.
        if(getCurrentTick(event.getEntityLiving())==63 && event.getEntityLiving() instanceof Player) {
            LegendsSounds.playSoundAtEntity((Player) event.getEntityLiving(), SoundEvents.f_11677_, 1, 1f);
        }
    }
    /**
     * True only while DT_MORPH is active and its tick count is past 18, the same threshold at
     * which update switches animations. Because && short-circuits, the lookup runs only after the
     * active check passes; requireNonNull throws if getAssignableAbility still returns null.
     */
    public static boolean isArcticVisualActive(Player p) {
        return EntityHelper.checkAbilityActive(p, PowerRangerAbilities.DT_MORPH.get()) && (((LegendsAssignableAbility) Objects.requireNonNull(EntityHelper.getAssignableAbility(p, PowerRangerAbilities.DT_MORPH.get()))).getCurrentTick(p) > 18);
    }

    /**
     * Always returns null for any entity, replacing the parent's end sound.
     */
    @Override
    public SoundEvent getEndSound(LivingEntity e)
    {
        SoundEvent s=null;
        return s;
    }

    /**
     * The texture that renderArmorGlow draws as the overlay layer.
     */
    private static final ResourceLocation GLOW = new ResourceLocation("powerrangers","textures/misc/enchanted_item_white_glint.png");

    @Override
    @OnlyIn(Dist.CLIENT)
    protected void renderArmorGlow(final RenderLayerEvent.Armor.Post event) {
        // Only player renderers are handled, because the model is taken from
        // PlayerRenderer.m_7200_().
        if(!(event.getRenderer() instanceof PlayerRenderer renderer))return;
        // Glow overlay only shows between ticks 33 and 50 of the morph
        if(!isActive(event.getLivingEntity())||getCurrentTick(event.getLivingEntity())<=32||getCurrentTick(event.getLivingEntity())>=51)return;
        // The pose is pushed, scaled by 1.21, 1.1 and 1.31, and moved 0.08 along z so the overlay
        // sits just outside the armor. It is popped at the end so these transforms do not carry
        // into later rendering.
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        poseStack.m_85841_(1.21F, 1.1F, 1.31F);
        poseStack.m_85837_(0,0,0.08f);
        // The f_102808_ part has f_104207_ set to false only for this draw and set back to true
        // right after, so the overlay leaves that part out.
        renderer.m_7200_().f_102808_.f_104207_ = false;
        // The model is drawn into a buffer for RenderType.m_110460_ with the GLOW texture, with
        // all color and alpha factors at 1.
        renderer.m_7200_().m_7695_(poseStack, event.getMultiBufferSource().m_6299_(RenderType.m_110460_(GLOW, true)), 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F,  1);
        renderer.m_7200_().f_102808_.f_104207_ = true;
        poseStack.m_85849_();
    }

    /**
     * An empty override, so this ability changes nothing during the animation setup event.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void setupAnimation(final SetupAnimationEvent event) {
    }
}
