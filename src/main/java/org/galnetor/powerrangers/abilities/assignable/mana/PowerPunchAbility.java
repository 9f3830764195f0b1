/*
 * Gives an empty-handed player a forward-lunging punch. Activation registers the cast only when
 * the main-hand stack's m_41619_ is true. Otherwise a red italic message is sent where f_46443_ is
 * false. While active, each update from tick 3 through 15 pushes the player along the horizontal
 * look direction and sets vertical motion to zero. It also hits living targets in range with
 * bludgeoning damage, knockback and an effect. On the client, the constructor registers two Forge
 * render listeners that draw the punch model on the first-person hand and on the rendered player's
 * arm.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.RenderPlayerHandEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.DamageHelper;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.MMPowerPunchModel;
import org.galnetor.powerrangers.client.objects.MMPowerPunch;
import org.galnetor.powerrangers.client.renderers.objects.MMPowerPunchRenderer;

public class PowerPunchAbility extends LegendsAssignableAbility {
    private int duration = 20;
    /**
     * Set in the constructor from duration as 20 + 140 = 160. The description shows 160 - 20 =
     * 140.
     */
    private int cooldown;
    /**
     * Passed to setAbility and shown in the description, but update deals damage through getDamage
     * instead.
     */
    private int damage = 30;
    private float range = 3;
    boolean sound;

    public PowerPunchAbility(String name, MobEffectCategory effectCategory, AbilityCategory categoryType, AbilityType abilityType) {
        super(name, effectCategory, categoryType, abilityType, 20);
        // The listeners call @OnlyIn(Dist.CLIENT) methods, so they are only subscribed on the
        // client distribution. Each constructed instance adds its own pair of listeners.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(this::renderPlayerHand);
            MinecraftForge.EVENT_BUS.addListener(this::renderPowerPunch);
        }
        this.cooldown = this.duration + 140;
    }

    @Override
    public List<Component> getDescription() {
        List<Component> description = new ArrayList<>();
        description.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        description.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        description.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        description.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        description.add(new TextComponent(" "));
        description.add(new TextComponent(ChatFormatting.GRAY + "Charge up your fist as you unleash a Powerful Punch toward anyone in front of you."));
        return description;
    }

    @Override
    public float getDamage(LivingEntity entity) {
        return 30;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyPresses) {
        // The punch needs an empty main hand, tested by m_41619_ on the m_21205_ stack.
        if (player.m_21205_().m_41619_()) {
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, this.range);
            this.sound = true;

            AnimationHelper.playAnimation(player, PowerRangersAnimations.POWER_PUNCH);
        } else {
            // The message is sent only where f_46443_ is false, so it appears once rather than
            // from both sides.
            if (!player.f_19853_.f_46443_) {
                player.m_5661_(new TextComponent("Must have empty hand to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
            }
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity entity = event.getEntityLiving();
        if (entity instanceof Player player) {
            if (this.isActive(player)) {
                Vec3 look = player.m_20154_();
                // Speed is 0.3 when both m_20142_ and m_20096_ are false, and 0.2 otherwise.
                double speed = !player.m_20142_() && !player.m_20096_() ? 0.3F : 0.2F;
                // The window covers ticks 3 to 15 inclusive, which is 13 ticks. The whole lunge,
                // including the hits, is skipped while EntityHelper.isMovementImpaired reports
                // true.
                if (!EntityHelper.isMovementImpaired(player) && this.getCurrentTick(player) <= 15 && this.getCurrentTick(player) > 2) {
                    // Adds the look vector's x and z times speed to the current motion, so the
                    // push builds up over ticks. For example, motion x 0.1, look x 1.0 and speed
                    // 0.2 give 0.3. Vertical motion is replaced with 0 each tick.
                    player.m_20334_(player.m_20184_().f_82479_ + look.f_82479_ * speed, 0.0D, player.m_20184_().f_82481_ + look.f_82481_ * speed);
                    for (LivingEntity target : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.range))) {
                        if (target != player && !player.m_7307_(target) && !(target instanceof ArmorStand && ((ArmorStand) target).m_31677_())) {
                            // No record of earlier hits is kept, so a target inside range can be
                            // damaged on every tick of the window whenever m_6469_ accepts it.
                            if (player.canHit(target, range) && target.m_6469_(LegendsDamageSource.causeBludgeoningDamage(target, player, 40, false, false), this.getDamage(player))) {
                                DamageHelper.knockback(target, player, 0.5F);
                                if (!target.f_19853_.f_46443_) {
                                    // The effect is only added when the target's f_19853_.f_46443_
                                    // is false.
                                    LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 4);
                                }
                            }
                        }

                    }


                }
            }
        }

    }

    @OnlyIn(Dist.CLIENT)
    public void renderPlayerHand(RenderPlayerHandEvent.Post event) {
        if (this.isActive((LivingEntity) Minecraft.m_91087_().f_91074_)) {
            MMPowerPunchRenderer powerPunchRenderer = new MMPowerPunchRenderer();
            MMPowerPunch punch = new MMPowerPunch();
            PoseStack matrix = event.getPoseStack();
            matrix.m_85836_();

            if (event.getSide() == HumanoidArm.RIGHT) {
                event.getRenderer().m_7200_().f_102811_.m_104299_(matrix);
            } else {
                event.getRenderer().m_7200_().f_102812_.m_104299_(matrix);
            }

            matrix.m_85845_(Vector3f.f_122227_.m_122240_(180));
            matrix.m_85837_(-0.8125, -1.85, -0.49);
            powerPunchRenderer.render(matrix, punch, event.getMultiBufferSource(), RenderType.m_110473_(powerPunchRenderer.getTextureLocation(punch)), event.getMultiBufferSource().m_6299_(RenderType.m_110473_(powerPunchRenderer.getTextureLocation(punch))), 15728880);

            matrix.m_85849_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void renderPowerPunch(RenderLayerEvent.Armor.Post event) {
        if ((Object) event.getRenderer() instanceof PlayerRenderer renderer && isActive(event.getLivingEntity())) {
            PoseStack matrix = event.getPoseStack();
            MMPowerPunchRenderer renderer1 = new MMPowerPunchRenderer();
            MMPowerPunch Object = new MMPowerPunch();
            matrix.m_85836_();
            renderer.m_7200_().f_102811_.m_104299_(matrix);
            matrix.m_85837_(0.825, 1.875, -0.5);
            matrix.m_85845_(Vector3f.f_122227_.m_122240_(180));
            // Draws the baked model from MMPowerPunchModel.model with every colour factor set to
            // 1. A new renderer and model are built on each call.
            renderer1.reRender(renderer1.getGeoModel().getBakedModel(MMPowerPunchModel.model),
                    matrix, event.getMultiBufferSource(), Object, RenderType.m_110473_(renderer1.getTextureLocation(Object)),
                    event.getMultiBufferSource().m_6299_(RenderType.m_110473_(renderer1.getTextureLocation(Object))),
                    event.getPartialTicks(), 15728880, OverlayTexture.f_118083_, 1, 1, 1, 1);
            matrix.m_85849_();
        }
    }

}
