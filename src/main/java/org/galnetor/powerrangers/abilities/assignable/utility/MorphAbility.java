/*
 * Runs the morph ability. Activation starts a 60-tick sequence when MORPHED is absent and m_6047_
 * is false, and a 10-tick one in the m_6047_ case or when demorphing. update adds or removes
 * MORPHED one tick before the end of the sequence. The client render hook and the animation hook
 * read the same state: the current tick and whether the max is 60 or 10 tell the long morph from
 * the short one. Lightning is drawn in both sequences. A glint overlay appears once the tick
 * passes 56, a point inside the 60-tick run.
 */
package org.galnetor.powerrangers.abilities.assignable.utility;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.IOffhandAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.SetupAnimationEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.ArmorHelper;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.client.LegendsClientUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.PowerRangers;
import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.IHasMorpher;
import org.galnetor.powerrangers.armors.PowerRanger;
import org.galnetor.powerrangers.armors.mighty_morphin.MightyMorphin;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class MorphAbility extends LegendsAssignableAbility implements IRestictiveAbility, IOffhandAbility {

    /**
     * Glint texture drawn over the enlarged player model in renderArmorGlow.
     */
    private static final ResourceLocation GLOW = new ResourceLocation("powerrangers", "textures/misc/enchanted_item_red_glint.png");

    /**
     * Passed as the cooldown argument to all three setAbility calls in onActivate and shown in the
     * description through getTimeConverstion.
     */
    protected final int cooldown = 100;
    
    
    public MorphAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType) {
        // renderArmorGlow is client-only, so its listener is added only when the dist is CLIENT.
        super(name, category, type, executionType, 0);

        // Render events for Armor Glow and Lightning
        if (FMLEnvironment.dist == Dist.CLIENT)
            MinecraftForge.EVENT_BUS.addListener(this::renderArmorGlow);
    }
    
    @Override
    public List<Component> getDescription() {
    	// The tooltip holds the translated name, category, type, cost and converted cooldown, then
    	// a blank spacer line and fixed help text.
    	List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Morph into your Power Ranger Costume unlocking new abilities. With the Morpher in your hand you can do a Quick Morph."));
        return list;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity livingEntity) {
        // The restriction lasts exactly as long as isActive, which covers the whole 60- or 10-tick
        // sequence.
        return isActive(livingEntity);
    }

    /**
     * The length chosen here is what update and renderArmorGlow later read through getMaxTicks to
     * tell the paths apart, so the 60 and 10 must stay in step with the checks there.
     */
    @Override
    public void onActivate(Player player, Map<Integer, Boolean> map) {
        // This is the long morph: the MORPH animation plays and a 60-tick run starts, and MORPHED
        // is only added when update reaches tick 59.
        if (!EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) && !player.m_6047_()) {
            AnimationHelper.playAnimation(player, PowerRangersAnimations.MORPH);
            LegendsAbilities.setAbility(player, this, 60, getDefaultCost(), 0, cooldown,0);
            if (LegendsSuit.getSuit(player) instanceof IHasMorpher morpher) {
                // The morpher is taken only for MightyMorphin suits, and only when the
                // m_18949_ check on its one-item set passes.
                if (LegendsSuit.getSuit(player) instanceof MightyMorphin && player.m_150109_().m_18949_(Set.of(morpher.getMorpherItem(player)))) {
                    PowerRangers.removeItems(Set.of(morpher.getMorpherItem(player)), player);
                }
            }
        } else if (!EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) && player.m_6047_()) {
            // This is the short morph: MORPHING plays at once with a pitch from Mth.m_144924_
            // bounded by 0.9 and 1.1. update finishes the morph after 10 ticks.
            LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.MORPHING, 1f, Mth.m_144924_(player.f_19853_.f_46441_, 0.9F, 1.1F));
            LegendsAbilities.setAbility(player, this, 10, getDefaultCost(), 0, cooldown,0);
            if(LegendsSuit.getSuit(player) instanceof IHasMorpher morpher){
                if(LegendsSuit.getSuit(player) instanceof MightyMorphin && player.m_150109_().m_18949_(Set.of(morpher.getMorpherItem(player)))){
                    PowerRangers.removeItems(Set.of(morpher.getMorpherItem(player)), player);
                }
            }
        } else if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
            // Demorphing also uses 10 ticks, and update's MORPHED branch removes the effect at the
            // end.
            LegendsAbilities.setAbility(player, this, 10, getDefaultCost(), 0, cooldown,0);
        }
    }

    /**
     * Non-players and suits that are not PowerRanger give null. An unmorphed player gets the
     * suit's start sound only while voices is on, while DEMORPH plays whatever that setting is.
     */
    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        SoundEvent soundEvent = null;
        if(entity instanceof Player player && LegendsSuit.getSuit(player) instanceof PowerRanger ranger) {
            if (!EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()) && PowerRangers.config.voices.get()) 
            	soundEvent = ranger.getMorphStartSound();
            else if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) 
            	soundEvent = PowerRangerSounds.DEMORPH;
        }
        return soundEvent;
    }

    /**
     * Unlike the cast sound, this one is entirely gated by voices. It gives the suit's end sound
     * while MORPHED is present and null otherwise.
     */
    @Override
    public SoundEvent getEndSound(LivingEntity entity) {
        SoundEvent soundEvent = null;
        if(entity instanceof Player player && PowerRangers.config.voices.get()) {
        	if (LegendsSuit.getSuit(player) instanceof PowerRanger ranger) {
        		if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
        			soundEvent = ranger.getMorphEndSound();
	            
        	}
        }
        return soundEvent;
    }

    /**
     * Draws rayCount bolts from a shared origin that starts at the pose set by
     * f_102810_.m_104299_. Each m_85836_ has a matching m_85849_, so the caller's stack is left at
     * its original depth.
     */
    @OnlyIn(Dist.CLIENT)
    public static void renderMorphLightning(PoseStack poseStack, MultiBufferSource multiBufferSource, PlayerRenderer renderer, AbstractClientPlayer player, int packedLightIn, double length, float thickness, int rayCount, Color color, float alpha) {
        Random random = player.f_19853_.f_46441_;
        poseStack.m_85836_();
        renderer.m_7200_().f_102810_.m_104299_(poseStack);
        // nextFloat(0.5f) gives a value in [0, 0.5), so the origin sits 0.2 to just under 0.7 up.
        float yOffset = random.nextFloat(0.5f);
        poseStack.m_85837_(0, 0.2f + yOffset, 0);
        poseStack.m_85845_(new Quaternion(Vector3f.f_122223_, 90, true));
        // A whole-degree spin from 0 to 359 is picked on every call, so the bolts point a new way
        // each frame.
        poseStack.m_85845_(new Quaternion(Vector3f.f_122227_, random.nextInt(360), true));
        // When both m_20096_ and m_6069_ are false, 8 of the 10 nextInt outcomes (0 to 7) give the
        // steep -80 tilt; every other case uses -25.
        float xAngle = !player.m_20096_() && !player.m_6069_() && random.nextInt(10) < 8 ? -80 : -25;
        poseStack.m_85845_(new Quaternion(Vector3f.f_122223_, xAngle, true));

        // With 8 rays, h runs from 0 to 7 and each ray is pushed h units along z after the scale
        // is applied.
        for (int h = 0; h < rayCount; h++) {
            poseStack.m_85836_();
            poseStack.m_85841_(0.05f, 0.06f, 0.05f);
            // A single ray is forced to h = 1, so it is still offset by one unit, and the loop
            // ends once h++ makes it 2.
            if (rayCount == 1) {
                h = 1;
            }
            poseStack.m_85837_(0, 0, h);
            LegendsClientUtil.renderLightning(random, poseStack, multiBufferSource, packedLightIn, length, thickness, h, color, alpha);
            poseStack.m_85849_();

        }
        poseStack.m_85849_();
    }

    /**
     * Finishes whichever sequence onActivate started. Each check fires one tick early, for example
     * at tick 59 of a 60-tick run or tick 9 of a 10-tick one.
     */
    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity entity = event.getEntityLiving();
        if (isActive(entity)) {
            // Demorph: MORPHED is present, so morphOrDemorph removes it.
            if (EntityHelper.hasAbility(entity, PowerRangerAbilities.MORPHED.get())) {
                if(getCurrentTick(entity) >= getMaxTicks(entity)-1) {
                   morphOrDemorph(entity);
                   resetTicks(entity, true);
                }
            } else if (!EntityHelper.hasAbility(entity, PowerRangerAbilities.MORPHED.get()) && getMaxTicks(entity) == 10) {
            	if(getCurrentTick(entity) >= getMaxTicks(entity)-1) {
            		LegendsSounds.playSoundAtEntity(entity, PowerRangerSounds.MORPHING, 1f, Mth.m_144924_(entity.f_19853_.f_46441_, 0.9F, 1.1F));
            		morphOrDemorph(entity);
            		resetTicks(entity, false);
            	}
            }
            else if (getCurrentTick(entity) >= getMaxTicks(entity)-1 && !EntityHelper.hasAbility(entity, PowerRangerAbilities.MORPHED.get())) {
            	if (ArmorHelper.getCharacter((Player)entity).getSuit() instanceof PowerRanger ranger) {
	            	if (entity instanceof Player player)
	            		AnimationHelper.playAnimation(player, ranger.getPoseAnimation());
	                LegendsSounds.playSoundAtEntity(entity, PowerRangerSounds.MORPHING, 1f, Mth.m_144924_(entity.f_19853_.f_46441_, 0.9F, 1.1F));
	                morphOrDemorph(entity);
	                resetTicks(entity, true);
            	}
            }
        }
    }
    
    /**
     * MORPHED is the only morph state. Removing it also takes both blade blaster forms from the
     * inventory.
     */
    private void morphOrDemorph(LivingEntity entity) {
    	if (EntityHelper.hasAbility(entity, PowerRangerAbilities.MORPHED.get())) {
	    	entity.m_21195_(PowerRangerAbilities.MORPHED.get());
	    	if (entity instanceof Player player) {
	    		PowerRangers.removeItems(Set.of(PowerRangerItems.BLADE_BLASTER_MM.get(), PowerRangerItems.BLADE_BLASTER_BLADE_MM.get()), player);
	    	}
    	} else {
    		// Adds MORPHED with the fixed values 199980 and 1; it is removed through the branch
    		// above.
    		LegendsAbilities.addEffect(entity, PowerRangerAbilities.MORPHED.get(), 199980, 1);
    	}
    }


    /**
     * Runs after the armor layers and draws the glint shell first, then the lightning.
     */
    @OnlyIn(Dist.CLIENT)
    protected void renderArmorGlow(RenderLayerEvent.Armor.Post event) {
        if (event.getRenderer() instanceof PlayerRenderer renderer) {
            if(getCurrentTick(event.getLivingEntity()) > 56 && isActive(event.getLivingEntity())){
                PoseStack poseStack = event.getPoseStack();
                poseStack.m_85836_();
                // Scaling by 1.2 makes the glint shell slightly larger than the model it copies.
                poseStack.m_85841_(1.2f, 1.2f, 1.2f);
                PlayerModel<AbstractClientPlayer> playerModel = renderer.m_7200_();
                // The last argument is ((tick - 56) / 4) % 1, so ticks 57, 58 and 59 give 0.25,
                // 0.5 and 0.75, and the glint fades in over the closing ticks.
                playerModel.m_7695_(poseStack, event.getMultiBufferSource().m_6299_(RenderType.m_110460_(GLOW, true)), 15728880, OverlayTexture.f_118083_, 1F, 1F, 1F, (getCurrentTick(event.getLivingEntity()) - 56F) / 4F % 1F);
                poseStack.m_85849_();
            }
        }

        if(event.getLivingEntity() instanceof AbstractClientPlayer player && LegendsSuit.getSuit(player) instanceof PowerRanger ranger) {
            // && binds tighter than ||, so this means: active, and either past tick 45 of a
            // 60-tick run or at any tick of a 10-tick run.
            if (isActive(event.getLivingEntity()) && (getCurrentTick(event.getLivingEntity()) > 45 && getMaxTicks(event.getLivingEntity()) == 60 || getMaxTicks(event.getLivingEntity()) == 10)) {
                Color color = ranger.getMorphColor();
                float alpha = getAlpha(event.getLivingEntity(), event.getPartialTicks());
                double length = 1;

                // Render Lightning
                event.getPoseStack().m_85836_();
                if(event.getRenderer() instanceof PlayerRenderer renderer)
                    renderMorphLightning(event.getPoseStack(), event.getMultiBufferSource(), renderer, player, event.getPackedLight(), length, 0.2f, 8, color, alpha);
                event.getPoseStack().m_85849_();
            }
        }
    }

    /**
     * While the ability is active and f_20911_ is set, the two arm parts are posed on a 24-tick
     * cycle of f_19797_, and m_5737_ decides which part copies the other.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void setupAnimation(SetupAnimationEvent event) {
        super.setupAnimation(event);
        Player player = event.getPlayer();
        if (this.isActive(player) && player.f_20911_) {
            PlayerModel<?> playerModel = event.getPlayerModel();
            if (player.m_5737_() == HumanoidArm.LEFT) {
                // Phases 2 to 17 mirror the other part: f_104203_ takes its value minus 0.4,
                // f_104204_ takes it negated plus 0.2, and f_104205_ takes it negated.
                if (player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) {
                    playerModel.f_102811_.f_104203_ = playerModel.f_102812_.f_104203_ - 0.4f;
                    playerModel.f_102811_.f_104204_ = -playerModel.f_102812_.f_104204_ + 0.2f;
                    playerModel.f_102811_.f_104205_ = -playerModel.f_102812_.f_104205_;
                }
                // Phases 3 to 7 override this with a 0.3 offset and then pin the source part to
                // -0.3, 0, 0. The copying lines must come first because they read the values that
                // are overwritten after them.
                if (player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8) {
                    playerModel.f_102811_.f_104203_ = playerModel.f_102812_.f_104203_ - 0.3f;
                    playerModel.f_102811_.f_104204_ = -playerModel.f_102812_.f_104204_ + 0.2f;
                    playerModel.f_102811_.f_104205_ = -playerModel.f_102812_.f_104205_;
                    playerModel.f_102812_.f_104203_ = -0.3f;
                    playerModel.f_102812_.f_104204_ = 0;
                    playerModel.f_102812_.f_104205_ = 0;
                }
            } else {
                // Same cycle with the roles of f_102811_ and f_102812_ swapped.
                if (player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) {
                    playerModel.f_102812_.f_104203_ = playerModel.f_102811_.f_104203_ - 0.4f;
                    playerModel.f_102812_.f_104204_ = -playerModel.f_102811_.f_104204_ + 0.2f;
                    playerModel.f_102812_.f_104205_ = -playerModel.f_102811_.f_104205_;
                }
                if (player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8) {
                    playerModel.f_102812_.f_104203_ = playerModel.f_102811_.f_104203_ - 0.3f;
                    playerModel.f_102812_.f_104204_ = -playerModel.f_102811_.f_104204_ + 0.2f;
                    playerModel.f_102812_.f_104205_ = -playerModel.f_102811_.f_104205_;
                    playerModel.f_102811_.f_104203_ = -0.3f;
                    playerModel.f_102811_.f_104204_ = 0;
                    playerModel.f_102811_.f_104205_ = 0;
                }
            }
        }
    }

    @Override
    public boolean isOffhandActive(LivingEntity entity) {
        // Follows isActive, the same as getRestrictiveState.
        return isActive(entity);
    }

    @Override
    public float getOffhandSwingProgress(AbstractClientPlayer abstractClientPlayer, float partialTicks) {
        // Returns m_21324_ only in phases 2 to 17 of the cycle setupAnimation uses. For example,
        // f_19797_ of 50 gives phase 2 and swings, while 66 gives phase 18 and returns 0.
        return abstractClientPlayer.f_19797_%24 > 1 && abstractClientPlayer.f_19797_%24 < 18 ? abstractClientPlayer.m_21324_(partialTicks) : 0;
    }
}
