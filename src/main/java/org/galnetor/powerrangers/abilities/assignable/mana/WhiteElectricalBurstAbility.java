/*
 * Defines a mana ability that, while active, shocks eligible living entities within a radius of
 * the player and draws a lightning area effect around the player and in first person. onActivate
 * plays the ELECTRICAL_BURST animation and registers duration, cost, damage, cooldown and range
 * with LegendsAbilities. update then deals damage on ticks 6 to 19 of the active period, while the
 * two render overrides draw from tick 5 to 19. As an IRestictiveAbility it reports its restrictive
 * state as its active state. The lightning color comes from the player's character when that
 * character implements ILightningModifier.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.DamageHelper;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.interfaces.ILightningModifier;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class WhiteElectricalBurstAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    private int duration = 20;
    private int damage = 15;
    /**
     * Field initializers run in declaration order, so duration is already 20 here and the cooldown
     * is 180. The description shows 160 after subtracting duration.
     */
    private int cooldown = duration + 160;
    private float range = 10F;
    /**
     * Below this tick count the rendered lightning length grows as tick times 2 instead of being
     * fixed.
     */
    private int relativeMax = 10;

    public WhiteElectricalBurstAbility(String name, MobEffectCategory mobEffectCategory, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, mobEffectCategory, categoryType, type, defaultCost);
    }

    public List<Component> getDescription() {
        List<Component> info = new ArrayList<Component>();
        info.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        info.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        info.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        info.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        info.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        info.add(new TextComponent(" "));
        info.add(new TextComponent(ChatFormatting.GRAY + "Burst of electrical white energy that damages and slows enemies"));
        return info;
    }

    @Override
    public double getRange(LivingEntity entity) {
        return this.range;
    }

    /**
     * The restriction follows isActive exactly, so it lifts as soon as the active period ends.
     */
    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    public SoundEvent getCastSound(LivingEntity player) {
        return LegendsSounds.ELECTROCUTED;
    }

    public void onActivate(Player player, Map<Integer, Boolean> keyBinds) {
        AnimationHelper.playAnimation(player, PowerRangersAnimations.ELECTRICAL_BURST);
        // Range is read through getRange, so an override of that method would change the
        // registered value. No precondition is checked before registering.
        LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), this.damage, this.cooldown, (float) this.getRange(player));
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        // Both bounds are exclusive, so hits are attempted on ticks 6 through 19, which is 14
        // ticks. The render methods instead start at tick 5, inclusive.
        var startTime = 5;
        var endTime = 20;
        if (event.getEntityLiving() instanceof Player player) {
            if (this.isActive(player) && this.getCurrentTick(player) > startTime && this.getCurrentTick(player) < endTime) {
                // The search box is the player's bounding box grown by 10 on each side, and canHit
                // is given the same range.
                List<LivingEntity> entities = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_((double) range));
                for (var target : entities) {
                    if (target != player && !player.m_7307_(target)) {
                        if (target instanceof ArmorStand && ((ArmorStand) target).m_31677_()) continue;
                        if (player.canHit(target, range)) {
                            var damageSource = LegendsDamageSource.causeShockDamage(target, player, 40, false, true);
                            // A successful hit is followed by the impact sound, a knockback of
                            // 0.25, and addEffect with f_19597_ and arguments 40 and 6, the effect
                            // being added only where the target's level has f_46443_ false. When
                            // m_6469_ returns false, all three are skipped.
                            if (target.m_6469_(damageSource, (float) damage)) {
                                LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTRIC_IMPACT, 1.0F, 1.0F);
                                DamageHelper.knockback(target, player, 0.25F);
                                if (!target.f_19853_.f_46443_) LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 6);
                            }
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
        if (isActive(event.getLivingEntity()) && getCurrentTick(event.getLivingEntity()) >= 5 && getCurrentTick(event.getLivingEntity()) < 20) {
            if (event.getLivingEntity() instanceof AbstractClientPlayer player) {
                Color color = getEffectColor(event.getLivingEntity());
                float alpha = getAlpha(player, event.getPartialTicks());
                double len = getCurrentTick(event.getLivingEntity()) < relativeMax ? Mth.m_14036_(getCurrentTick(event.getLivingEntity()) * 2, 0.0F, range) : range;
                // Pushes and pops the pose stack so the lightning transforms do not carry into
                // later armor-layer drawing.
                event.getPoseStack().m_85836_();
                PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), len, 0.3F, 6, color, alpha);
                event.getPoseStack().m_85849_();
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderHand(RenderHandEvent event, Player player) {
        super.renderHand(event, player);
        int startTime = 5;
        int endTime = 20;
        if (isActive(player) && getCurrentTick(player) >= startTime && getCurrentTick(player) < endTime) {
            Color color = getEffectColor(player);
            float alpha = getAlpha(player, event.getPartialTicks());
            HitResult result = EntityHelper.getPosLookingAt(player, getRange(player));
            double len = getCurrentTick(player) < relativeMax ? Mth.m_14008_(getCurrentTick(player) * 2, 0.0, player.m_146892_().m_82554_(result.m_82450_())) : player.m_146892_().m_82554_(result.m_82450_());
            PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), len, 0.1F, 3, color, alpha);
        }
    }

    /**
     * Falls back to white whenever getCharacter's result is not an ILightningModifier, including
     * null, because instanceof is false for null.
     */
    public Color getEffectColor(LivingEntity entity) {
        var character = EntityHelper.getCharacter(entity, LegendsCharacter.class);
        if (character instanceof ILightningModifier modifier) {
            return modifier.getEffectColor();
        }
        return Color.WHITE;
    }
}
