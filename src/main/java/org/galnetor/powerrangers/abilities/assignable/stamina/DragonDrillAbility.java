/*
 * Implements a dash-kick ability that lunges the player along their look direction and hits nearby
 * living entities, with a drill model drawn on the player while it runs. onActivate starts the
 * animation, records the ability's stats through LegendsAbilities.setAbility and resets the drill
 * model. After that, update runs the kick on each tick by phase, using getCurrentTick. On the
 * client the constructor subscribes two render handlers to the Forge event bus: one draws the
 * drill on the player's body in the world, the other in the first-person view. Both draw the same
 * dragonDrill instance.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IAnimatedAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.DragonDrillModel;
import org.galnetor.powerrangers.client.objects.DragonDrill;
import org.galnetor.powerrangers.client.renderers.objects.DragonDrillRenderer;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragonDrillAbility extends LegendsAssignableAbility implements IAnimatedAbility {

    /**
     * The duration is in ticks and is also the base for the cooldown. damage and range are passed
     * to setAbility and shown in the description.
     */
    private int duration = 25;
    private int damage = 25;
    private int cooldown;
    private float range = 3.0F;

    /**
     * There is one model object per ability instance. onActivate replaces it, and both render
     * handlers read it, so they share its animation controller.
     */
    private DragonDrill dragonDrill = new DragonDrill();

    public DragonDrillAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
        // cooldown covers the active time plus the rest period: 25 + 120 = 145 ticks.
        cooldown = duration + 120;
        // The render handlers are registered only when running on the client distribution, so a
        // dedicated server never subscribes them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MinecraftForge.EVENT_BUS.addListener(this::renderArmorLayerPost);
            MinecraftForge.EVENT_BUS.addListener(this::renderPlayerHand);
        }
    }

    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();

        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));

        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // Only the rest period is shown: 145 - 25 = 120 ticks, formatted by getTimeConverstion.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Perform a Drill Kick empowered by your inner dragon to your foes causing piercing damage."));
        return list;
    }

    @Override
    public String getAnimationTag(Player player) {
        return PowerRangersAnimations.DRAGON_DRILL.getName();
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.SWING;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> heldKeys) {
        // setAbility stores the duration, cost, damage, cooldown and range that isActive,
        // getCurrentTick and getDamage read later. A new DragonDrill is then created so its
        // controller starts with no triggered animation and the render handlers fire "start"
        // again.
        AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGON_DRILL);
        LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, this.range);
        this.dragonDrill = new DragonDrill();
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity entity = event.getEntityLiving();

        if (entity instanceof Player player) {
            // Each phase below runs only while the ability is active and EntityHelper reports the
            // player's movement as unimpaired.
            if (isActive(player) && !EntityHelper.isMovementImpaired(player)) {
                // Ticks 0 to 2 are the take-off phase: m_6135_ is called only if m_20096_() is
                // true at that moment.
                if (getCurrentTick(player) <= 2 && player.m_20096_()) {
                    player.m_6135_();
                }

                // Ticks 3 to 20 form the strike window. Inside it, ticks 3 to 13 also drive the
                // dash.
                if (getCurrentTick(player) <= 20 && getCurrentTick(player) > 2) {
                    if (getCurrentTick(player) < 14 && getCurrentTick(player) > 2 && !EntityHelper.isMovementImpaired(player)) {
                        Vec3 lookVec = player.m_20154_();

                        double dashDistance = 4.0;
                        // The look vector is scaled by 4.0 and set as the velocity, replacing the
                        // current motion rather than adding to it. The lunge is re-applied on each
                        // of those eleven ticks.
                        Vec3 dashVec = lookVec.m_82490_(dashDistance);

                        player.m_20256_(dashVec);
                        player.f_19864_ = true;
                    }

                    // Targets are gathered each tick from the player's box grown by range (3.0).
                    // An entity that stays inside can be hit on any of ticks 3 to 20, unless the
                    // hurt call refuses.
                    for (LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.range))) {
                        if (living == player || player.m_7307_(living) || (living instanceof ArmorStand stand && stand.m_31677_())) {
                            continue;
                        }
                        // Tamed animals are skipped when their m_142480_() is this player. The
                        // damage amount comes from getDamage(player), the value stored by
                        // setAbility, not from the field directly.
                        if (player.canHit(living, this.range) && !(living instanceof TamableAnimal animal && animal.m_142480_() == player)) {
                            living.m_6469_(LegendsDamageSource.causeBludgeoningDamage(living, player, 40, false, true), this.getDamage(player));
                            // The kick sound plays once per target hit, at volume 0.1.
                            LegendsSounds.playSoundAtEntity(event.getEntityLiving(), PowerRangerSounds.KICKS, 0.1f, 1.0f);
                        }
                    }
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);
        // The drill is only drawn for an entity whose ability is active, and only when the
        // renderer is a PlayerRenderer.
        if (isActive(event.getLivingEntity())) {
            if (event.getLivingEntity() instanceof Player && event.getRenderer() instanceof PlayerRenderer renderer) {
                // A new renderer is built each frame. The animation state lives in dragonDrill,
                // which is looked up through getInstanceId.
                DragonDrillRenderer dragonDrillRenderer = new DragonDrillRenderer();
                PoseStack stack = event.getPoseStack();
                stack.m_85836_();
                // The pose is anchored to the model's f_102810_ part. The drill then follows that
                // part before being rotated by 180 and 90 degrees and offset by (-0.5, -2.15,
                // -0.5).
                renderer.m_7200_().f_102810_.m_104299_(stack);

                stack.m_85845_(Vector3f.f_122223_.m_122240_(180));
                stack.m_85845_(Vector3f.f_122225_.m_122240_(90));
                stack.m_85837_(-0.5, -2.15, -0.5);


                // "start" is triggered again, with "idle" passed as well, whenever no triggered
                // animation is playing or the last one has finished. The drill therefore keeps
                // animating for as long as the ability stays active.
                if (!this.dragonDrill.controller.isPlayingTriggeredAnimation() || this.dragonDrill.controller.hasAnimationFinished()) {
                    this.dragonDrill.triggerAnim(event.getLivingEntity(), dragonDrillRenderer.getInstanceId(this.dragonDrill), "start", "idle");
                }
                dragonDrillRenderer.render(stack, this.dragonDrill, event.getMultiBufferSource(), RenderType.m_110473_(DragonDrillModel.texture), event.getMultiBufferSource().m_6299_(RenderType.m_110473_(DragonDrillModel.texture)), 15728880);
                stack.m_85849_();
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void renderPlayerHand(RenderHandEvent event) {
        // The first-person check uses the local client's player from Minecraft.m_91087_(), not the
        // event's entity. It uses three rotations and a y offset of -1.75 instead of the body
        // anchor.
        if (isActive(Minecraft.m_91087_().f_91074_)) {
            DragonDrillRenderer dragonDrillRenderer = new DragonDrillRenderer();
            PoseStack stack = event.getPoseStack();
            stack.m_85836_();

            stack.m_85845_(Vector3f.f_122223_.m_122240_(180));
            stack.m_85845_(Vector3f.f_122224_.m_122240_(90));
            stack.m_85845_(Vector3f.f_122227_.m_122240_(180));

            stack.m_85837_(-0.5, -1.75, -0.5);

            if (!this.dragonDrill.controller.isPlayingTriggeredAnimation() || this.dragonDrill.controller.hasAnimationFinished()) {
                this.dragonDrill.triggerAnim(Minecraft.m_91087_().f_91074_, dragonDrillRenderer.getInstanceId(this.dragonDrill), "start", "idle");
            }

            dragonDrillRenderer.render(stack, this.dragonDrill, event.getMultiBufferSource(), RenderType.m_110473_(DragonDrillModel.texture), event.getMultiBufferSource().m_6299_(RenderType.m_110473_(DragonDrillModel.texture)), 15728880);

            // This closes the transform block opened by m_85836_ at its start on the event's
            // PoseStack. The two calls must stay paired.
            stack.m_85849_();
        }
    }
}
