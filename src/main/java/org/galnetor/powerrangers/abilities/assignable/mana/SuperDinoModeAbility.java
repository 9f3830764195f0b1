/*
 * Super Dino Mode: a long-running buff that swaps the suit model and texture and adds area
 * slashes, bonus melee damage and damage reduction. onActivate registers it for 32767 ticks with a
 * 100-tick cooldown and plays an intro animation. It is refused while the TOGGLE_HELMET ability is
 * active, and update ends it if that ability becomes active later. Each update tick while it is
 * active, a swing starts one of three random slash animations, and the first five ticks of that
 * animation hit every valid target within 3 blocks. onPlayerAttack and onHurt change damage dealt
 * and taken. On the client, a Forge listener draws a glow and lightning for the first 40 ticks,
 * and setupAnimation with getOffhandSwingProgress mirror the arms on a 24-tick cycle.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.ArmorModelChangeAbility;
import com.tihyo.legends.abilities.assignable.IOffhandAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.SetupAnimationEvent;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
import com.tihyo.legends.client.renders.settings.SuitSkinType;
import com.tihyo.legends.config.LegendsClientConfig;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.client.LegendsClientUtil;
import com.tihyo.legends.utils.client.LegendsColor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.armors.PowerRanger;
import org.galnetor.powerrangers.armors.dino_thunder.DTWhiteRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.suits.dino_thunder.DTWhiteRangerSDMModel;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class SuperDinoModeAbility extends ArmorModelChangeAbility implements IOffhandAbility {
    /**
     * Overlay texture that renderArmorGlow draws over the player model.
     */
    private static final ResourceLocation GLOW = new ResourceLocation("powerrangers", "textures/misc/enchanted_item_yellow_glint.png");

    public SuperDinoModeAbility(String name, MobEffectCategory category, AbilityCategory categoryType, AbilityType type, int cost) {
        super(name, category, categoryType, type, cost);
        // renderArmorGlow is marked @OnlyIn(Dist.CLIENT), so the method reference is only bound on
        // the client distribution; every instance built there adds its own listener.
        if (FMLEnvironment.dist == Dist.CLIENT) {
			MinecraftForge.EVENT_BUS.addListener(this::renderArmorGlow);
		}
    }

    public String getAbbreviatedName()
    {
        return "Super Dino";
    }
    
    @Override
    public List<Component> getDescription() {
        List<Component> components = new ArrayList<>();
        components.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        components.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        components.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        components.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        components.add(new TextComponent(" "));
        components.add(new TextComponent(ChatFormatting.GRAY + "Increases your Fortitude, Strength, and Speed while allowing you AOE Hits with each hit having a chance to cause bleeding damage."));
        return components;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.SUPER_DINO_MODE;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keysPressed) {
        // Activation and the helmet toggle are mutually exclusive: this check blocks activation,
        // and update resets the ability if the toggle is turned on afterwards.
        if(!EntityHelper.checkAbilityActive(player, (LegendsAssignableAbility) LegendsAbilities.TOGGLE_HELMET.get()))
        {
            // Same argument order as other setAbility calls: duration 32767, cost, 0, cooldown
            // 100, 0.
            LegendsAbilities.setAbility(player, this, 32767, this.getDefaultCost(), 0, 100, 0);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DINO_MODE);
        }
        else if(player.f_19853_.f_46443_)
        {
            player.m_5661_(new TextComponent("Must have Helmet equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
        }
        
    }

    @Override
    public void resetTicks(LivingEntity entity, boolean sound)
    {
        super.resetTicks(entity, sound);
        // The cast assumes a Player; update, the only caller shown here, passes the entity only
        // after checking that it is one.
        AnimationHelper.resetFramework((Player) entity);
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event)
    {
        super.update(event);

        if (!(event.getEntityLiving() instanceof Player player)) return;
        if(this.isActive(player))
        {
            // Cancels the mode as soon as the helmet toggle is active; the rest of this tick still
            // runs, because resetTicks does not return from update.
            if(EntityHelper.checkAbilityActive(player, (LegendsAssignableAbility) LegendsAbilities.TOGGLE_HELMET.get()))
            {
                this.resetTicks(player, true);
            }

            // A new slash starts only when the player is swinging and no animation is running, so
            // holding a swing cannot restart it mid-animation.
            if(player.f_20911_ && !AnimationHelper.isInAnimation(player))
            {
                LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 1.0F, 1.0F);
                // nextInt(3) gives 0, 1 or 2: 1 and 2 pick SUPER_DINO_1 and SUPER_DINO_2, and 0
                // falls to SUPER_DINO_3, so each has a one-in-three chance.
                int rand = player.f_19853_.f_46441_.nextInt(3);
                if(rand == 1)
                {
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DINO_1);
                }
                else if(rand == 2)
                {
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DINO_2);
                }
                else
                {
                    AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DINO_3);
                }
            }

            // Area hits apply only while one of the three slash animations is in its first five
            // ticks, so a single slash can run this sweep on up to five ticks.
            if ((AnimationHelper.getActiveAnimation(player).equals("animation.player.super_dino_1") || AnimationHelper.getActiveAnimation(player).equals("animation.player.super_dino_3") || AnimationHelper.getActiveAnimation(player).equals("animation.player.super_dino_2")) && AnimationHelper.getAnimationTick(player) < 5)
            {         
                for (LivingEntity target : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(3))) {
                    // skip self, allies and marker armor stands
                    if (target == player || player.m_7307_(target) || target instanceof ArmorStand && ((ArmorStand)target).m_31677_()) continue;
                    // canHit with 3 matches the 3-block box inflation used for the search.
                    if (!player.canHit(target, 3)) continue;
                    // Area damage is melee damage minus 6, so a melee value of 10 deals 4 to each
                    // target.
                    if(target.m_6469_(LegendsDamageSource.causeSlashingDamage(target, player, 20, false, true), (float)EntityHelper.getMeleeDamage(player) - 6.0F))
                    {
                        LegendsSounds.playSoundAtEntity(target, PowerRangerSounds.SPECIAL_SLASH, 2.5F, 1.0F);
    
                        if(!target.f_19853_.f_46443_)
                        {
                        // A separate roll from the animation choice; only a result of 1, one
                        // chance in three, applies the f_19597_ effect (20 ticks, amplifier 4)
                        // and, for targets with blood, 20 ticks of bleeding.
                        int rand = player.f_19853_.f_46441_.nextInt(3);
                        if(rand == 1)
                        {
                            if(!target.f_19853_.f_46443_)
                            {
                                LegendsAbilities.addEffect(target, MobEffects.f_19597_, 20, 4);
                            }
                            if(EntityHelper.hasBlood(target))
                            {
                                EntityHelper.setBleeding(target, 20);
                            }
                        }
                    }
                    }                
                }
            }
        }
    }

    @Override
    public void onPlayerAttack(AttackEntityEvent event) {
        super.onPlayerAttack(event);
        // Both guards exit before any bonus damage, so inactive players and levels flagged by
        // m_5776_ get only the base attack from super.
        if (!this.isActive(event.getPlayer())) return;
        if (event.getPlayer().f_19853_.m_5776_()) return;
        // Extra hit of melee minus 4, on top of the normal attack; it applies to any entity, but
        // sound and side effects below apply to living targets only.
        if (event.getTarget().m_6469_(LegendsDamageSource.causeSlashingDamage(event.getTarget(), event.getPlayer(), 20, false, false), (float)EntityHelper.getMeleeDamage(event.getPlayer()) - 4.0F))
        {
            if (event.getTarget() instanceof LivingEntity target)
            {
                LegendsSounds.playSoundAtEntity(target, PowerRangerSounds.SWORD_HIT, 2.5F, 1.0F);
    
                // Same one-in-three roll as the area hits, but stronger: amplifier 5 and 40 ticks
                // of bleeding.
                int rand = event.getPlayer().f_19853_.f_46441_.nextInt(3);
                if(rand == 1)
                {
                    if(!target.f_19853_.f_46443_)
                    {
                        LegendsAbilities.addEffect(target, MobEffects.f_19597_, 20, 5);
                    }
                    if(EntityHelper.hasBlood(target))
                    {
                        EntityHelper.setBleeding(target, 40);
                    }
                }
            }
        }
    }

    @Override
    public void onHurt(LivingHurtEvent event) {
        super.onHurt(event);
        if (!this.isActive((event.getEntityLiving()))) return;

        // Cuts incoming damage by 15% while active: a 20-point hit becomes 17.
        event.setAmount(event.getAmount() * 0.85F);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public LegendsHumanoidModel<?> getNewModel(LivingEntity livingEntity, float size) {
        return new DTWhiteRangerSDMModel<>(livingEntity, size);
    }

    @Override
    public String getModelTexture(Entity entity, EquipmentSlot slot) {
        boolean flagInvisible = false;
        if(entity instanceof LivingEntity living)
        {
            flagInvisible = living.m_20145_();
        }
        // Legs use the layer_1 sheet and every other slot uses layer_0.
        String tex = (slot != EquipmentSlot.LEGS ? "layer_0" : "layer_1");
        // The plain suffix is used only for players when the configured skin type is not PLAYER;
        // any other case, including every non-player entity, uses the _skinless variant.
        String skinMode = !((String)LegendsClientConfig.SKIN_TYPE.get()).equals(SuitSkinType.PLAYER.name()) && entity instanceof Player ? "" : "_skinless";
        String blank = "legendsmod:textures/suits/blank.png";
        // An entity flagged by m_20145_ gets the blank texture, so the suit is not drawn;
        // otherwise a chest-slot player with a non-PLAYER skin setting resolves to
        // white_ranger_dt_sdm/layer_0.png.
        return flagInvisible ? blank : "powerrangers:textures/suits/white_ranger_dt_sdm/" + tex + skinMode + ".png";
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderFirstPersonArm(EntityModelSet modelSet, PlayerRenderer renderer, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, AbstractClientPlayer player, HumanoidArm side, ItemStack stack, LegendsArmorItem suitItem) {
        // A new model is built on each call, scaled by the suit's first-person chest scale, and
        // textured for the slot that the suit item reports.
        LegendsHumanoidModel<AbstractClientPlayer> model = (LegendsHumanoidModel<AbstractClientPlayer>) this.getNewModel(player,
                suitItem.getSuit().getFirstPersonScale(EquipmentSlot.CHEST));
        model.renderArm(modelSet, side, poseStack,
                bufferIn.m_6299_(RenderType.m_110473_(new ResourceLocation(this.getModelTexture(player, suitItem.m_40402_())))),
                packedLightIn, renderer.m_7200_());
    }

    @OnlyIn(Dist.CLIENT)
    protected void renderArmorGlow(RenderLayerEvent.Armor.Post event) 
    {
        if (event.getRenderer() instanceof PlayerRenderer renderer) 
        {
            // glow overlay
            if(this.getCurrentTick(event.getLivingEntity()) < 40 && this.isActive(event.getLivingEntity()))
                {
                    // Runs only for player renderers, during the first 40 ticks while active; push
                    // and pop keep the scale from leaking into later layers.
                    PoseStack poseStack = event.getPoseStack();
                    poseStack.m_85836_();
                    
                    RenderType renderType = RenderType.m_110460_(GLOW, true);
                    // Enlarges the model slightly, more on x and z than on y, so the glow sits
                    // just outside the armor.
                    poseStack.m_85841_(1.15F, 1.1F, 1.15F);
                    renderer.m_7200_().m_7695_(poseStack,
                            event.getMultiBufferSource().m_6299_(renderType),
                            15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, (this.getCurrentTick(event.getLivingEntity()) - 56.0F) / 4.0F % 1.0F);
                    poseStack.m_85849_();

                }
        }
        // lightning
        if (event.getLivingEntity() instanceof AbstractClientPlayer player && LegendsSuit.getSuit(player) instanceof PowerRanger ranger)
        {
            // Lightning shares the glow's 40-tick window but needs the suit to be a PowerRanger,
            // so other suits get the glow only.
            if(this.isActive(event.getLivingEntity()) && this.getCurrentTick(event.getLivingEntity()) < 40)
            {
                Color color = ranger.getMorphColor();
                // The DT White Ranger always draws blue lightning instead of its morph color.
                if(LegendsSuit.getSuit(player) instanceof DTWhiteRanger)
                {
                    color = LegendsColor.BLUE;
                }
                float alpha = getAlpha(event.getLivingEntity(), event.getPartialTicks());
                double distance = 1f;
                    event.getPoseStack().m_85836_();
                    LivingEntityRenderer livingRenderer = event.getRenderer();
                    if(livingRenderer instanceof PlayerRenderer playerRenderer)
                    {
                        // Draws 8 bolts, each of length 1 and thickness 0.2, faded by the
                        // inherited getAlpha value.
                        renderMorphLightning(event.getPoseStack(), event.getMultiBufferSource(), playerRenderer, player, event.getPackedLight(), distance, 0.2F, 8, color, alpha);
                    }
                    event.getPoseStack().m_85849_();
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void renderMorphLightning(PoseStack poseStack, MultiBufferSource buffer, PlayerRenderer renderer, AbstractClientPlayer player, int packedLight, double length, float thickness, int amount, Color color, float alpha)
    {
        // All transforms sit inside one push and pop, and each bolt has its own nested pair, so
        // the caller's pose is left unchanged.
        poseStack.m_85836_();
        renderer.m_7200_().f_102810_.m_104299_(poseStack);
        // Random height offset between 0.2 and 0.7 above the m_104299_ anchor, rerolled every
        // frame so the bolts flicker.
        poseStack.m_85837_(0, 0.2F + player.f_19853_.f_46441_.nextFloat(0.5F), 0);
        poseStack.m_85845_(new Quaternion(Vector3f.f_122223_, 90F, true));
        poseStack.m_85845_(new Quaternion(Vector3f.f_122227_, (float)player.f_19853_.f_46441_.nextInt(360), true));
        // The final tilt is -25 degrees when m_20096_ or m_6069_ is true, or on a 2-in-10 roll
        // (nextInt(10) of 8 or 9); otherwise it is -80.
        poseStack.m_85845_(new Quaternion(Vector3f.f_122223_, (player.m_20096_() || player.m_6069_() || player.f_19853_.f_46441_.nextInt(10) >= 8 ? -25 : -80), true));

        for (int i = 0; i < amount; ++i) 
        {
            poseStack.m_85836_();
            poseStack.m_85841_(0.05F, 0.06F, 0.05F);
            // With a single bolt, i is forced to 1 so it gets a nonzero offset; the loop's ++ then
            // makes i 2 and the loop ends after that one pass.
            if(amount == 1)
            {
                i = 1;
            }
            // Spaces bolts along z by their index, in the scaled-down space set just above.
            poseStack.m_85837_(0, 0, i);
            LegendsClientUtil.renderLightning(player.f_19853_.f_46441_, poseStack, buffer, packedLight, length, thickness, i, color, alpha);
            poseStack.m_85849_();
        }
        poseStack.m_85849_();
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void setupAnimation(SetupAnimationEvent event) 
    {
        super.setupAnimation(event);
        
        Player player = event.getPlayer();
        // Arm posing applies only while active and f_20911_ is set, using f_19797_ modulo 24 as
        // the phase.
        if (this.isActive(player) && player.f_20911_)
        {
            PlayerModel<?> model = event.getPlayerModel();

            // The two branches are mirror images: with m_5737_ LEFT, f_102811_ copies from
            // f_102812_; otherwise the roles swap.
            if (player.m_5737_() == HumanoidArm.LEFT) 
            {
                // Phases 2 to 17 copy the other arm with its y and z rotations negated and small x
                // and y offsets; at f_19797_ = 50 the phase is 2, so only this block applies.
                if(player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18)
                {
                    model.f_102811_.f_104203_ = model.f_102812_.f_104203_ - 0.4F;
                    model.f_102811_.f_104204_ = -model.f_102812_.f_104204_ + 0.2F;
                    model.f_102811_.f_104205_ = -model.f_102812_.f_104205_;
                }

                // Phases 3 to 7 overwrite the copy with a -0.3 x offset, then pin the source arm
                // to fixed rotations; the source is read before it is overwritten, so the order of
                // these lines matters. At f_19797_ = 53 the phase is 5 and both blocks run.
                if(player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8)
                {
                    model.f_102811_.f_104203_ = model.f_102812_.f_104203_ - 0.3F;
                    model.f_102811_.f_104204_ = -model.f_102812_.f_104204_ + 0.2F;
                    model.f_102811_.f_104205_ = -model.f_102812_.f_104205_;

                    model.f_102812_.f_104203_ = -0.3F;
                    model.f_102812_.f_104204_ = 0;
                    model.f_102812_.f_104205_ = 0;
                }
            }
            else {
                // Same two windows as the LEFT branch, with f_102811_ and f_102812_ swapped.
                if(player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18)
                {
                    model.f_102812_.f_104203_ = model.f_102811_.f_104203_ - 0.4F;
                    model.f_102812_.f_104204_ = -model.f_102811_.f_104204_ + 0.2F;
                    model.f_102812_.f_104205_ = -model.f_102811_.f_104205_;
                }

                if(player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8)
                {
                    model.f_102812_.f_104203_ = model.f_102811_.f_104203_ - 0.3F;
                    model.f_102812_.f_104204_ = -model.f_102811_.f_104204_ + 0.2F;
                    model.f_102812_.f_104205_ = -model.f_102811_.f_104205_;

                    model.f_102811_.f_104203_ = -0.3F;
                    model.f_102811_.f_104204_ = 0;
                    model.f_102811_.f_104205_ = 0;
                }
            }
        }
    }

    @Override
    public boolean isOffhandActive(LivingEntity entity) {
        return isActive(entity);
    }

    @Override
    public float getOffhandSwingProgress(AbstractClientPlayer player, float partialTicks) {
        // Returns m_21324_ only in the same 2-to-17 phase window that setupAnimation uses for the
        // copied arm, and 0 at other phases.
        return (player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) ? player.m_21324_(partialTicks) : 0;
    }
}
