/*
 * Defines a mana-cost beam ability that needs a SabaSwordItem, draws a light beam from the
 * player's arm and hurts living targets along it. onActivate checks the sword and mana, starts or
 * resumes the arm-aim animation, registers the ability through LegendsAbilities.setAbility with
 * this object's duration, cost, damage, cooldown and range, and then calls blastActive on the held
 * sword. execute reads the entity's current tick to size the beam. For ticks 6 to 14 on the
 * non-f_46443_ side it hurts the looked-at entity and each unobstructed living entity in a box
 * swept along the look vector. Two client render hooks draw the beam in third and first person,
 * fading it in through getAlpha.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IAnimatedAbility;
import com.tihyo.legends.abilities.IHeatVisionSound2;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.animation.LegendsAnimations;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.AttributeHelper;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;
import com.tihyo.legends.utils.client.LegendsClientUtil;
import com.tihyo.legends.utils.client.LegendsRenderTypes;
import com.tihyo.legends.utils.interfaces.IEyeModifier;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;

import org.galnetor.powerrangers.items.mighty_morphin.SabaSwordItem;

public class TigerBeamAbility
extends LegendsAssignableAbility
implements IAnimatedAbility {
    /**
     * Shown in the description and passed to setAbility; execute and onHitEntity deal
     * getDamage(entity), not this field.
     */
    private float damage = 10.0f;
    /**
     * Active length in ticks, handed to setAbility.
     */
    private int duration = 20;
    /**
     * Set in the constructor to duration plus 140, so 160 ticks with the defaults.
     */
    private int cooldown;
    /**
     * Caps the beam distance in execute and is the reach given to player.canHit for every target.
     */
    private float range = 50.0f;
    /**
     * Tick threshold for the distance formula and the fade-in; getAlpha reaches full opacity once
     * the tick reaches 5.
     */
    private int relativeMax = 5;

    public TigerBeamAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
        this.cooldown = this.duration + 140;
    }

    public List<Component> getDescription() {
        ArrayList<Component> list = new ArrayList<Component>();
        // First line is the text of m_19482_(), followed by the stat lines below.
        list.add(new TextComponent("" + ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        // The cooldown is shown through BookOfLegends.getTimeConverstion, with 160 ticks by
        // default.
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown)));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent("" + ChatFormatting.GRAY + "Punch entities in front of you, leaving a residual light energy inside of them that will explode after 5 seconds."));
        return list;
    }

    public String getAnimationTag(Player player) {
        // Uses the same arm choice as the animation played in onActivate, so the tag matches what
        // is running.
        return (player.m_5737_() == HumanoidArm.LEFT ? LegendsAnimations.AIM_LEFT_ARM : LegendsAnimations.AIM_RIGHT_ARM).getName();
    }

    public void onActivate(Player player, Map<Integer, Boolean> heldKeys) {
        // Mana must be strictly greater than the cost; mana equal to the cost takes the failure
        // branch.
        if (SabaSwordItem.hasItem(player) && AttributeHelper.getMana(player) > this.getAttributeCost(player)) {
            // Only an already active ability on the non-f_46443_ side keeps its animation; in
            // every other case the aim animation is played again.
            if (this.isActive(player) && !player.f_19853_.f_46443_) {
                if (PlayerHelper.isFlying(player) && player.m_20142_()) {
                    AnimationHelper.resetFramework(player);
                } else {
                    AnimationHelper.resumeAnimation(player);
                }
            } else {
                AnimationHelper.playAnimation(player, player.m_5737_() == HumanoidArm.LEFT ? LegendsAnimations.AIM_LEFT_ARM : LegendsAnimations.AIM_RIGHT_ARM, 11.0f);
            }
            // Runs on both sides whenever the sword and mana checks pass, re-registering the
            // ability with the current field values.
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, this.range);
            ItemStack stack = player.m_21205_();
            ((SabaSwordItem)stack.m_41720_()).blastActive(player);
        } else if (player.f_19853_.f_46443_) {
            player.m_5661_(new TextComponent("Must have Saba equipped to perform task.").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC), false);
        }
    }

    @Override
    public void resetTicks(LivingEntity entity, boolean playSounds) {
        super.resetTicks(entity, playSounds);
        AnimationHelper.resetFramework((Player)entity);
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        if (entity instanceof Player) {
            Player player = (Player)entity;
            if (PlayerHelper.getPlayerCharacter(player) instanceof IHeatVisionSound2) {
                return LegendsSounds.HEAT_VISION_2_START;
            }
        }
        return LegendsSounds.HEAT_VISION_START;
    }

    public SoundEvent getLoopSound(LivingEntity entity) {
        if (entity instanceof Player) {
            Player player = (Player)entity;
            if (PlayerHelper.getPlayerCharacter(player) instanceof IHeatVisionSound2) {
                return LegendsSounds.HEAT_VISION_2_LOOP;
            }
        }
        return LegendsSounds.HEAT_VISION_LOOP;
    }

    public boolean canPlayLoopSound(LivingEntity entity) {
        // The loop sound starts after tick 15 and fires only on every sixth value of f_19797_,
        // spacing the repeats.
        return this.getCurrentTick(entity) > 15 && entity.f_19797_ % 6 == 0;
    }

    public SoundEvent getEndSound(LivingEntity entity) {
        if (entity instanceof Player) {
            Player player = (Player)entity;
            if (PlayerHelper.getPlayerCharacter(player) instanceof IHeatVisionSound2) {
                return LegendsSounds.HEAT_VISION_2_END;
            }
        }
        return LegendsSounds.HEAT_VISION_END;
    }

    @Override
    public void execute(LivingEntity entity) {
        super.execute(entity);
        // Below relativeMax the distance is (tick - 15) * 10 clamped to [0, range]; at tick 3 that
        // is -120, clamped to 0. From tick 5 on it is the full range, 50 by default.
        double relativeDistance = this.getCurrentTick(entity) < this.relativeMax ? Mth.m_14008_((this.getCurrentTick(entity) - 15) * 10, 0.0, this.getRange(entity)) : this.getRange(entity);
        this.setDistance(entity, relativeDistance, false);
        // The look ray is limited to the distance just stored, so a zero distance gives a ray of
        // zero length.
        HitResult lookResult = EntityHelper.getPosLookingAt(entity, this.getDistance(entity));
        // Damage is only dealt server-side between ticks 6 and 14
        if (lookResult.m_6662_() != HitResult.Type.MISS && !entity.f_19853_.f_46443_ && this.getCurrentTick(entity) > 5 && this.getCurrentTick(entity) < 15 && lookResult instanceof EntityHitResult && entity instanceof Player) {
            EntityHitResult hitResult = (EntityHitResult)lookResult;
            Player player = (Player)entity;
            // Skips self, allies per m_7307_, ArmorStands whose m_31677_ is true, and anything
            // player.canHit rejects within range.
            if (hitResult.m_82443_() != entity && !entity.m_7307_(hitResult.m_82443_()) && (!(hitResult.m_82443_() instanceof ArmorStand) || !((ArmorStand)hitResult.m_82443_()).m_31677_()) && player.canHit(hitResult.m_82443_(), this.range)) {
                this.onHitEntity(entity, hitResult);
            }
        }
        if (entity instanceof Player) {
            Player player = (Player)entity;
            // Look vector used to stretch the hit box toward where the player faces.
            Vec3 look = entity.m_20252_(1.0f);
            if (entity.f_19853_.f_46443_ || this.getCurrentTick(entity) <= 5 || this.getCurrentTick(entity) >= 15) {
                return;
            }
            // The bounding box is stretched along look times relativeDistance; facing straight
            // down -z with distance 50, it reaches 50 blocks in -z.
            AABB beamBox = entity.m_142469_().m_82369_(look.m_82542_(relativeDistance, relativeDistance, relativeDistance));
            List<LivingEntity> list = entity.f_19853_.m_45976_(LivingEntity.class, beamBox);
            for (LivingEntity living : list) {
                BlockHitResult rayTraceResult;
                // Uses the same filters as the look-ray hit so both damage paths pick targets
                // alike.
                if (living == entity || entity.m_7307_(living) || living instanceof ArmorStand && ((ArmorStand)living).m_31677_() || !player.canHit(living, this.range)) continue;
                Vec3 start = entity.m_146892_();
                Vec3 end = living.m_146892_();
                // Casts from the player's eye position to the target's eye position, checking only
                // block colliders and ignoring fluids.
                rayTraceResult = entity.f_19853_.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
                // Skip targets hidden behind a block
                if (rayTraceResult.m_6662_() != HitResult.Type.MISS && !rayTraceResult.m_82425_().equals(living.m_142538_())) continue;
                // The entity hit by the look ray can also be in this box, so it may get a second
                // hurt call in the same tick.
                living.m_6469_(LegendsDamageSource.causeLaserDamage(living, player, 40, true, false), this.getDamage(entity));
            }
        }
    }

    private void onHitEntity(LivingEntity entity, EntityHitResult result) {
        // Damages the entity from the look-ray result, with the caster passed as the source.
        result.m_82443_().m_6469_(LegendsDamageSource.causeLaserDamage(result.m_82443_(), entity, 40, true, false), this.getDamage(entity));
    }

    @Override
    @OnlyIn(value=Dist.CLIENT)
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);
        float partialTicks = event.getPartialTicks();
        // Nothing is drawn until tick 6, matching the first tick at which damage is dealt.
        if (this.isActive(event.getLivingEntity()) && this.getCurrentTick(event.getLivingEntity()) > 5) {
            Color color = this.getEffectColor(event.getLivingEntity());
            // Unlike execute, this ray always uses the full range, so the drawn length follows the
            // real hit point.
            HitResult lookResult = EntityHelper.getPosLookingAt(event.getLivingEntity(), this.getRange(event.getLivingEntity()));
            // Length is the distance from the eyes to where the look ray stopped, either a block,
            // an entity or the end of range.
            double distance = this.getCurrentTick(event.getLivingEntity()) < this.relativeMax ? Mth.m_14008_((this.getCurrentTick(event.getLivingEntity()) - 15) * 10, 0.0, event.getLivingEntity().m_146892_().m_82554_(lookResult.m_82450_())) : event.getLivingEntity().m_146892_().m_82554_(lookResult.m_82450_());
            float alpha = this.getAlpha(event.getLivingEntity(), partialTicks);
            if (alpha > 0.0f) {
                for (int n = 0; n < 1; ++n) {
                    VertexConsumer buffer;
                    // Thin box from x -0.1 to 0 at y -0.25, running from z 0 to -distance, then
                    // grown by 0.04125 on every side.
                    AABB box = new AABB(n == 0 ? -0.10000000149011612 : 0.10000000149011612, -0.25, 0.0, 0.0, -0.25, -distance).m_82400_(0.04125);
                    event.getPoseStack().m_85836_();
                    if (event.getRenderer().m_7200_() instanceof HumanoidModel) {
                        HumanoidModel<?> model = (HumanoidModel<?>)event.getRenderer().m_7200_();
                        // The pose is moved onto model part f_102811_, then scaled, rotated 90
                        // degrees about X and offset so the box starts at that part.
                        model.f_102811_.m_104299_(event.getPoseStack());
                        event.getPoseStack().m_85841_(0.45f, 0.75f, 1.0f);
                        event.getPoseStack().m_85845_(Vector3f.f_122223_.m_122240_(90.0f));
                        event.getPoseStack().m_85837_(-0.15, -0.4, -0.5);
                        event.getPoseStack().m_85841_(0.9f, 0.9f, 1.0f);
                        buffer = event.getMultiBufferSource().m_6299_(LegendsRenderTypes.LASER);
                        // Solid white core at full fade alpha; the colour layers below wrap around
                        // it.
                        LegendsClientUtil.renderFilledBox(event.getPoseStack(), buffer, box, 1.0f, 1.0f, 1.0f, alpha, event.getPackedLight());
                        // Widens x by 1.5 for the glow layers only; the pop below discards this
                        // with the rest of the pose.
                        event.getPoseStack().m_85841_(1.5f, 1.0f, 1.0f);
                        // Glow layers; more with higher graphics settings
                        for (int i = 0; i < 5 + Minecraft.m_91087_().f_91066_.f_92116_.m_90486_() * 3; ++i) {
                            // Growth per layer, floored at 0.01: i = 0 or 1 gives 0.01, i = 4
                            // gives about 0.0208.
                            float scale = Math.max(0.03125f * i / 6.0f, 0.01f);
                            // Opacity falls with layer index: i = 0 and 1 get half of alpha, i = 4
                            // gets an eighth.
                            float multiplier = 0.5f * alpha / Math.max(i, 1);
                            buffer = event.getMultiBufferSource().m_6299_(LegendsRenderTypes.LASER);
                            LegendsClientUtil.renderFilledBox(event.getPoseStack(), buffer, box.m_82400_(scale), color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, multiplier, event.getPackedLight());
                        }
                    }
                    // popPose sits outside the model check so every pushPose is matched even when
                    // the model is not humanoid.
                    event.getPoseStack().m_85849_();
                }
            }
        }
    }

    @Override
    @OnlyIn(value=Dist.CLIENT)
    public void renderHand(RenderHandEvent event, Player player) {
        super.renderHand(event, player);
        // First-person beam from the same tick threshold, using the look-ray distance just as the
        // third-person path does.
        if (this.isActive(player) && this.getCurrentTick(player) > 5) {
            float alpha = this.getAlpha(player, event.getPartialTicks());
            HitResult lookResult = EntityHelper.getPosLookingAt(player, this.getRange(player));
            double distance = this.getCurrentTick(player) < this.relativeMax ? Mth.m_14008_((this.getCurrentTick(player) - 15) * 10, 0.0, player.m_146892_().m_82554_(lookResult.m_82450_())) : player.m_146892_().m_82554_(lookResult.m_82450_());
            // Box spans x 0 to 0.27 and y -0.27 to -0.25, grown by 0.05125, and runs forward to
            // -distance.
            AABB box = new AABB(0.27000001072883606, -0.25, 0.0, 0.0, -0.27, -distance).m_82400_(0.05125);
            for (int n = 0; n < 1; ++n) {
                event.getPoseStack().m_85836_();
                // Fixed screen-space offset that places the beam start near the held hand.
                event.getPoseStack().m_85837_(0.47999998927116394, 0.2, -1.100000023841858);
                VertexConsumer buffer = event.getMultiBufferSource().m_6299_(LegendsRenderTypes.LASER);
                // Pale green core at the fade alpha.
                LegendsClientUtil.renderFilledBox(event.getPoseStack(), buffer, box, 0.8f, 1.0f, 0.8f, alpha, event.getPackedLight());
                buffer = event.getMultiBufferSource().m_6299_(LegendsRenderTypes.LASER);
                // One glow layer 0.03125 wider, in the character's effect colour at half alpha.
                LegendsClientUtil.renderFilledBox(event.getPoseStack(), buffer, box.m_82400_(0.03125), this.getEffectColor(player).getRed() / 255.0f, this.getEffectColor(player).getGreen() / 255.0f, this.getEffectColor(player).getBlue() / 255.0f, alpha * 0.5f, event.getPackedLight());
                event.getPoseStack().m_85849_();
            }
        }
    }

    @Override
    public float getAlpha(LivingEntity entity, float partialTicks) {
        // Interpolates the previous and current tick by partialTicks and divides by relativeMax;
        // prev 2, current 3, partial 0.5 gives 2.5 / 5 = 0.5, clamped to [0, 1].
        return Mth.m_14036_((this.getPrevTick(entity) + (this.getCurrentTick(entity) - this.getPrevTick(entity)) * partialTicks) / this.relativeMax, 0.0f, 1.0f);
    }

    public Color getEffectColor(LivingEntity entity) {
        // A character that implements IEyeModifier supplies the glow colour; any other entity gets
        // light gray.
        if (EntityHelper.getCharacter(entity, LegendsCharacter.class) instanceof IEyeModifier modifier) {
            return modifier.getEffectColor();
        }
        return Color.LIGHT_GRAY;
    }
}
