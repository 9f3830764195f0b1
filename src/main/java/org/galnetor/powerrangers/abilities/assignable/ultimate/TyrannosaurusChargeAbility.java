/*
 * Implements a short charge ability that requires holding POWER_SWORD_MM. Activation registers it
 * through LegendsAbilities.setAbility, plays the charge animation and replaces the shared
 * TRexHead. After the third tick, each update pushes the player along the look direction and
 * damages nearby entities. On the client, two listeners draw the TRexHead in the world layer and
 * in first person, both driving the same tRexHead instance and its animation controller. Timing
 * and active state come from isActive and getCurrentTick.
 */
package org.galnetor.powerrangers.abilities.assignable.ultimate;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.TRexHeadModel;
import org.galnetor.powerrangers.client.objects.TRexHead;
import org.galnetor.powerrangers.client.renderers.objects.TRexHeadRenderer;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class TyrannosaurusChargeAbility extends LegendsAssignableAbility implements IRestictiveAbility {
    /**
     * Active phase of 10 ticks; because update acts only after tick 3, movement and damage cover
     * ticks 4 onward within it.
     */
    private final int duration = 10;
    /**
     * Fixed at 10 + 1200 = 1210 when the instance is built; the description shows 1200 by
     * subtracting duration again.
     */
    private final int cooldown = duration + 1200;
    private final int damage = 75;
    private final float range = 6.0f;
    private final int relativeMax = 10;
    /**
     * One head object per ability instance, read by both render listeners. onActivate swaps in a
     * fresh one, so controller state from an earlier use does not carry over.
     */
    private TRexHead tRexHead = new TRexHead();

    /**
     * Tooltip lines in a fixed order, ending with a spacer and the flavour text. The damage shown
     * is the field value 75, while update deals getDamage(player).
     */
    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        // name
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        // cat type
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        // type
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        // cost
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        // damage
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        // duration
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        // cooldown
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - duration)));
        // range
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        // description
        list.add(new TextComponent(ChatFormatting.GRAY + "Charge at your Opponent with the strength of the Tyrannosaurus Rex."));
        return list;
    }

    /**
     * Registers both render listeners on the client only. Neither is an override, so without this
     * registration nothing would draw the head.
     */
    public TyrannosaurusChargeAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType IAbilityType) {
        super(name, category, type, IAbilityType,0);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(this::renderPlayerLayers);
            MinecraftForge.EVENT_BUS.addListener(this::renderPlayerHand);

        }
    }

    /**
     * The player counts as restricted for as long as isActive reports true.
     */
    @Override
    public boolean getRestrictiveState(LivingEntity player) {
        return isActive(player);
    }

    /**
     * Returns early, skipping setAbility and the animation, unless the item from m_21205_ is the
     * Power Sword. The red italic warning is sent only where f_46443_ is false.
     */
    @Override
    public void onActivate(Player playerEntity, Map<Integer, Boolean> keybinds) {
        if (playerEntity.m_21205_().m_41720_() != PowerRangerItems.POWER_SWORD_MM.get()) {
            if (!playerEntity.f_19853_.f_46443_) {
                playerEntity.m_5661_(new TextComponent("Must have Power Sword equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
            }
            return;
        }
        LegendsAbilities.setAbility(playerEntity, this, duration,
                this.getDefaultCost(),
                this.damage,
                this.cooldown,
                range);
        //play animation
        AnimationHelper.playAnimation(playerEntity, PowerRangersAnimations.TYRANNOSAURUS_CHARGE);
        tRexHead = new TRexHead();;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entityLiving) {
        return PowerRangerSounds.TREX_CHARGE;
    }

    /**
     * Acts for an active player only after tick 3: every tick from then on adds look-direction
     * motion and runs a damage pass.
     */
    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            if (this.isActive(player) && this.getCurrentTick(player) > 3) {
                Vec3 lookVec = player.m_20154_();
                // speedVal is 2.5 by default and 2.1 when m_20142_ or m_20096_ is true.
                double speedVal = 2.5;
                if (player.m_20142_() || player.m_20096_())
                    speedVal = 2.10f;
                // Adds the look vector's f_82479_ and f_82481_ scaled by speedVal to the current
                // m_20184_ components and passes 0.0 for the middle one. For example, a look of
                // 0.6 and 0.8 at speed 2.5 adds 1.5 and 2.0.
                player.m_20334_(player.m_20184_().f_82479_ + (lookVec.f_82479_ * speedVal), 0.0, player.m_20184_().f_82481_ + (lookVec.f_82481_ * speedVal));

                AABB axisAlignedBB = player.m_142469_().m_82400_((double) this.range);
                // Excludes self, anything m_7307_ reports, armor stands with m_31677_ true, and
                // any TamableAnimal whose m_142480_ is this player. Damage is not conditioned on
                // m_6469_'s result, and each tick from 4 to the end can hit the same target again.
                for (LivingEntity livingEntity : player.f_19853_.m_45976_(LivingEntity.class, axisAlignedBB)) {
                    if (livingEntity != player && !player.m_7307_(livingEntity) && (!(livingEntity instanceof ArmorStand) || !((ArmorStand) livingEntity).m_31677_())) {
                        if (player.canHit(livingEntity, (double) this.range) && (livingEntity instanceof TamableAnimal == false || ((TamableAnimal) livingEntity).m_142480_() != player)) {
                            // Uses getDamage(player) rather than the damage field, so the 75 in
                            // the tooltip is not read here directly.
                            livingEntity.m_6469_(LegendsDamageSource.causePiercingDamage(livingEntity, player, 40, false, true), this.getDamage(player));
                            if (!livingEntity.f_19853_.f_46443_) {
                                // The f_19597_ effect with 40 and 8 is added whenever the target
                                // level's f_46443_ is false, whether or not the hit was accepted.
                                LegendsAbilities.addEffect(livingEntity, MobEffects.f_19597_, 40, 8);
                            }
                        }
                    }
                }
            }
        }
    }

    //render T-Rex head on the player
    @OnlyIn(Dist.CLIENT)
    public void renderPlayerLayers(RenderLayerEvent.Armor.Post event) {
        // Runs for any active Player in the world layer and builds a new TRexHeadRenderer each
        // call. The pose is pushed, rotated 180 about f_122223_ and 90 about f_122225_, and offset
        // by (-0.5, -2.15, -0.5) before drawing, then popped.
        if (this.isActive(event.getLivingEntity()) && event.getLivingEntity() instanceof Player) {
            TRexHeadRenderer tRexHeadRenderer = new TRexHeadRenderer();
            PoseStack matrixStackIn = event.getPoseStack();
            matrixStackIn.m_85836_();
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
            matrixStackIn.m_85845_(Vector3f.f_122225_.m_122240_(90.0F));
            matrixStackIn.m_85837_(-0.5, -2.15, -0.5);
            // Retriggers with "start" and "charge" whenever nothing triggered is playing or the
            // last animation has finished, so it fires again each time it ends while the ability
            // is active.
            if (!tRexHead.controller.isPlayingTriggeredAnimation() || tRexHead.controller.hasAnimationFinished()) {
                tRexHead.triggerAnim(event.getLivingEntity() , tRexHeadRenderer.getInstanceId(tRexHead), "start", "charge");
            }
            tRexHeadRenderer.render(matrixStackIn, tRexHead, event.getMultiBufferSource(),
                    RenderType.m_110473_(TRexHeadModel.texture),
                    event.getMultiBufferSource().m_6299_(RenderType.m_110473_(TRexHeadModel.texture)),
                    15728880);
            matrixStackIn.m_85849_();
        }
    }

    //render T-Rex head in first person
    @OnlyIn(Dist.CLIENT)
    public void renderPlayerHand(RenderHandEvent event) {
        // First-person counterpart for the player from Minecraft.m_91087_().f_91074_. It uses 90
        // about f_122224_ instead of f_122225_, adds a 180 turn about f_122227_, and offsets by
        // -1.75 instead of -2.15.
        if (this.isActive(Minecraft.m_91087_().f_91074_)) {
            TRexHeadRenderer tRexHeadRenderer = new TRexHeadRenderer();
            PoseStack matrixStackIn = event.getPoseStack();
            matrixStackIn.m_85836_();
            matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(180.0F));
            matrixStackIn.m_85845_(Vector3f.f_122224_.m_122240_(90.0F));
            matrixStackIn.m_85845_(Vector3f.f_122227_.m_122240_(180.0F));
            matrixStackIn.m_85837_(-0.5, -1.75, -0.5);
            // Both listeners check and trigger the same tRexHead controller, so whichever renders
            // first may start the animation for the other.
            if (!tRexHead.controller.isPlayingTriggeredAnimation() || tRexHead.controller.hasAnimationFinished()) {
                tRexHead.triggerAnim(Minecraft.m_91087_().f_91074_ , tRexHeadRenderer.getInstanceId(tRexHead), "start", "charge");
            }
            tRexHeadRenderer.render(matrixStackIn, tRexHead, event.getMultiBufferSource(),
                    RenderType.m_110473_(TRexHeadModel.texture),
                    event.getMultiBufferSource().m_6299_(RenderType.m_110473_(TRexHeadModel.texture)),
                    15728880);
            // Pops the rotations and offset so they do not affect later hand rendering.
            matrixStackIn.m_85849_();
        }
    }
}
