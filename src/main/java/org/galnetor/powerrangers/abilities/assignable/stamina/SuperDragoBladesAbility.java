/*
 * Provides a two-blade slash ability usable only while SUPER_DINO_MODE is active. Activation plays
 * one of two animations, records the ability through setAbility and triggers the "start" animation
 * on a single DragoBladesObject held in obj. Server-side work happens in update, which deals
 * slashing damage, an effect and bleeding across a 20-block region during the middle ticks of the
 * 20-tick duration. Client hooks draw that same obj on both arms in third person and in first
 * person, and they reshape the arm pose. The offhand swing methods align with the same 24-tick
 * cycle used in setupAnimation.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.IOffhandAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.events.RenderPlayerHandEvent;
import com.tihyo.legends.client.events.SetupAnimationEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mod.azure.azurelib.renderer.GeoObjectRenderer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.DragoBladesModel;
import org.galnetor.powerrangers.client.objects.DragoBladesObject;
import org.galnetor.powerrangers.client.renderers.objects.DragoBladesRenderer;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class SuperDragoBladesAbility extends LegendsAssignableAbility implements IRestictiveAbility, IOffhandAbility {

    private int duration = 20;
    private int damage = 15;
    /**
     * Cooldown is 20 + 200 = 220 ticks; the description shows cooldown minus duration, the
     * 200-tick remainder.
     */
    private int cooldown = duration + 200;
    private float range = 20F;
    /**
     * One instance per ability object. Every render call and activation drives the same
     * controller, so all blades drawn by this ability share one animation state.
     */
    protected DragoBladesObject obj = new DragoBladesObject();

    public SuperDragoBladesAbility(String name, MobEffectCategory effectType, AbilityCategory category, AbilityType type, int cost) {
        super(name, effectType, category, type, cost);
    }

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "While in Super Dino Mode you extend your Dino Blades coming from your hands, then you slash in an X, affecting anything hit in a big radius."));
        return list;
    }

    /**
     * Returns the fixed field regardless of entity, which is why setAbility and update both end up
     * using 20.
     */
    @Override
    public double getRange(LivingEntity entity) {
        return range;
    }

    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.DRAGO_X_SLASH;
    }

    public void onActivate(Player player, Map<Integer, Boolean> keys) {
        // Without SUPER_DINO_MODE active, nothing is stored or animated; only the message branch
        // below can run.
        if (EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get())) {
            
            // nextInt(3) yields 0, 1 or 2. Only 1 selects SUPER_DRAGO_BLADES_2, so that animation
            // plays about one time in three and the other plays for 0 and 2.
            int rand = player.f_19853_.f_46441_.nextInt(3);
            if (rand==1) {
                AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DRAGO_BLADES_2);
            } else {
                AnimationHelper.playAnimation(player, PowerRangersAnimations.SUPER_DRAGO_BLADES);
            }
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, (float) getRange(player));
            // Triggers the shared controller at activation; the render hooks also re-trigger it
            // later whenever it is idle or finished.
            obj.controller.tryTriggerAnimation("start");
        } else if (player.f_19853_.f_46443_) {
            player.m_5661_(new TextComponent("Must be in Super Dino Mode.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            if (isActive(player)) {
                // Both bounds are strict, so damage is attempted on ticks 6 through 14, nine
                // updates. The same entity can be hit again on each of those ticks whenever
                // m_6469_ returns true.
                if (getCurrentTick(player) > 5 && getCurrentTick(player) < 15) {
                    for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
                        if (entity != player && !player.m_7307_(entity) && (!(entity instanceof ArmorStand) || !((ArmorStand) entity).m_31677_()) && player.canHit(entity, range)) {
                            // The slash sound plays at the player once per entity hit, so several
                            // targets hit in one tick play it several times.
                            if (entity.m_6469_(LegendsDamageSource.causeSlashingDamage(entity, player, 40, false, true), damage)) {
                                LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 1f, 1f);
                                if (!entity.f_19853_.f_46443_) {
                                    // Applied only when f_46443_ is false: MobEffects.f_19597_ for
                                    // 40 ticks at amplifier 4, plus 80 ticks of bleeding for
                                    // entities that have blood.
                                    LegendsAbilities.addEffect(entity, MobEffects.f_19597_, 40, 4);
                                    if (EntityHelper.hasBlood(entity)) {
                                        EntityHelper.setBleeding(entity, 80);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);
        LivingEntity entity = event.getLivingEntity();
        if (isActive(entity)) {
            // The cast to Object lets the pattern check against PlayerRenderer compile whatever
            // the declared renderer type is. Entities drawn by other renderers get no blades.
            if ((Object) event.getRenderer() instanceof PlayerRenderer renderer) {
                PoseStack stack = event.getPoseStack();
                MultiBufferSource buffer = event.getMultiBufferSource();
                int packedLight = event.getPackedLight();

                // Re-triggering whenever no triggered animation is playing, or the last one has
                // finished, keeps "start" looping for as long as the ability is active.
                if (!obj.controller.isPlayingTriggeredAnimation() || obj.controller.hasAnimationFinished()) {
                    obj.controller.tryTriggerAnimation("start");
                }
                // m_85836_ and m_85849_ bracket the arm transform from m_6002_, the offset and the
                // draw. The second blade repeats this sequence with the other arm and its own
                // offset.
                stack.m_85836_();
                renderer.m_7200_().m_6002_(HumanoidArm.LEFT, stack);
                stack.m_85837_(-0.3, 0, -0.5);
                // A new DragoBladesRenderer is built for every draw, and both the render type and
                // the buffer come from DragoBladesModel.texture.
                GeoObjectRenderer<DragoBladesObject> render = new DragoBladesRenderer();
                render.render(stack, this.obj, buffer, RenderType.m_110458_(DragoBladesModel.texture), buffer.m_6299_(RenderType.m_110458_(DragoBladesModel.texture)), packedLight);
                stack.m_85849_();
            }
            // Same check and sequence as the block above, for the right arm with an x offset of
            // -0.7 instead of -0.3.
            if ((Object) event.getRenderer() instanceof PlayerRenderer renderer) {
                PoseStack stack = event.getPoseStack();
                MultiBufferSource buffer = event.getMultiBufferSource();
                int packedLight = event.getPackedLight();

                if (!obj.controller.isPlayingTriggeredAnimation() || obj.controller.hasAnimationFinished()) {
                    obj.controller.tryTriggerAnimation("start");
                }
                stack.m_85836_();
                renderer.m_7200_().m_6002_(HumanoidArm.RIGHT, stack);
                stack.m_85837_(-0.7, 0, -0.5);
                GeoObjectRenderer<DragoBladesObject> render = new DragoBladesRenderer();
                render.render(stack, this.obj, buffer, RenderType.m_110458_(DragoBladesModel.texture), buffer.m_6299_(RenderType.m_110458_(DragoBladesModel.texture)), packedLight);
                stack.m_85849_();
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderPlayerHandPost(RenderPlayerHandEvent.Post event) {
        super.renderPlayerHandPost(event);
        if (isActive(event.getPlayer())) {
            // Each first-person call draws only the blade for the side being rendered. It uses the
            // same offsets as third person: -0.7 for right and -0.3 for left.
            if (event.getSide() == HumanoidArm.RIGHT) {
                PoseStack stack = event.getPoseStack();
                PlayerRenderer renderer = event.getRenderer();
                MultiBufferSource buffer = event.getMultiBufferSource();
                int packedLight = event.getPackedLight();

                if (!obj.controller.isPlayingTriggeredAnimation() || obj.controller.hasAnimationFinished()) {
                    obj.controller.tryTriggerAnimation("start");
                }
                stack.m_85836_();
                renderer.m_7200_().m_6002_(HumanoidArm.RIGHT, stack);
                stack.m_85837_(-0.7f, 0, -0.5);
                GeoObjectRenderer<DragoBladesObject> render = new DragoBladesRenderer();
                render.render(stack, this.obj, buffer, RenderType.m_110458_(DragoBladesModel.texture), buffer.m_6299_(RenderType.m_110458_(DragoBladesModel.texture)), packedLight);
                stack.m_85849_();
            }
            if (event.getSide() == HumanoidArm.LEFT) {
                PoseStack stack = event.getPoseStack();
                PlayerRenderer renderer = event.getRenderer();
                MultiBufferSource buffer = event.getMultiBufferSource();
                int packedLight = event.getPackedLight();

                if (!obj.controller.isPlayingTriggeredAnimation() || obj.controller.hasAnimationFinished()) {
                    obj.controller.tryTriggerAnimation("start");
                }
                stack.m_85836_();
                renderer.m_7200_().m_6002_(HumanoidArm.LEFT, stack);
                stack.m_85837_(-0.3f, 0, -0.5);
                GeoObjectRenderer<DragoBladesObject> render = new DragoBladesRenderer();
                render.render(stack, this.obj, buffer, RenderType.m_110458_(DragoBladesModel.texture), buffer.m_6299_(RenderType.m_110458_(DragoBladesModel.texture)), packedLight);
                stack.m_85849_();
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void setupAnimation(SetupAnimationEvent event) {
        super.setupAnimation(event);
        Player player = event.getPlayer();
        if (isActive(player)) {
            // Arm posing happens only while the ability is active and f_20911_ is true.
            if (player.f_20911_) {
                PlayerModel<?> model = event.getPlayerModel();
                // Mirror the swinging arm onto the other arm for the X-shaped slash
                if (player.m_5737_() == HumanoidArm.LEFT) {
                    // The first block covers cycle positions 2 to 17 of f_19797_ % 24. For
                    // example, f_19797_ = 40 gives 16, so only this block applies, while 24 gives
                    // 0 and leaves the model untouched.
                    if (player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) {
                        model.f_102811_.f_104203_ = model.f_102812_.f_104203_ - 0.4f;
                        model.f_102811_.f_104204_ = -model.f_102812_.f_104204_ + 0.2f;
                        model.f_102811_.f_104205_ = -model.f_102812_.f_104205_;
                    }
                    // Positions 3 to 7 fall inside the first window too, so this block overwrites
                    // it. For example, f_19797_ = 30 gives 6, and the x offset becomes -0.3.
                    if (player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8) {
                        model.f_102811_.f_104203_ = model.f_102812_.f_104203_ - 0.3f;
                        model.f_102811_.f_104204_ = -model.f_102812_.f_104204_ + 0.2f;
                        model.f_102811_.f_104205_ = -model.f_102812_.f_104205_;
                        // The source arm is reset to (-0.3, 0, 0) only after its values were
                        // copied above. Resetting first would make the mirrored arm copy -0.3
                        // instead of the swing pose.
                        model.f_102812_.f_104203_ = -0.3f;
                        model.f_102812_.f_104204_ = 0;
                        model.f_102812_.f_104205_ = 0;
                    }
                } else {
                    if (player.f_19797_ % 24 > 1 && player.f_19797_ % 24 < 18) {
                        model.f_102812_.f_104203_ = model.f_102811_.f_104203_ - 0.4f;
                        model.f_102812_.f_104204_ = -model.f_102811_.f_104204_ + 0.2f;
                        model.f_102812_.f_104205_ = -model.f_102811_.f_104205_;
                    }
                    if (player.f_19797_ % 24 > 2 && player.f_19797_ % 24 < 8) {
                        model.f_102812_.f_104203_ = model.f_102811_.f_104203_ - 0.3f;
                        model.f_102812_.f_104204_ = -model.f_102811_.f_104204_ + 0.2f;
                        model.f_102812_.f_104205_ = -model.f_102811_.f_104205_;
                        model.f_102811_.f_104203_ = -0.3f;
                        model.f_102811_.f_104204_ = 0;
                        model.f_102811_.f_104205_ = 0;
                    }
                }
            }
        }
    }

    /**
     * The offhand counts as active for exactly the ability's active period.
     */
    public boolean isOffhandActive(LivingEntity entity) {
        return isActive(entity);
    }

    public float getOffhandSwingProgress(AbstractClientPlayer entity, float ticks) {
        // Returns m_21324_(ticks) only for positions 2 to 17 of the 24-tick cycle, the same window
        // as the mirrored pose in setupAnimation, and 0 otherwise.
        return entity.f_19797_ % 24 > 1 && entity.f_19797_ % 24 < 18 ? entity.m_21324_(ticks) : 0;
    }

}
