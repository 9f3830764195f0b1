/*
 * Gives a player a short electrical burst that hurts nearby living targets. Activation plays an
 * animation and registers the cast with LegendsAbilities. While the cast is active, each
 * living-update tick from the fifth up to the twentieth (not included) damages, knocks back and
 * applies an effect to living targets in range, at most once per target per cast.
 * hitTargetsByCaster is the state onActivate and update share: onActivate resets a caster's set
 * and update fills it. On the client, the armor-layer and hand renderers draw a lightning area
 * effect over the same tick window, coloured by getEffectColor.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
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

public class GreenElectricalBurstAbility extends LegendsAssignableAbility implements IRestictiveAbility {
    /**
     * Cast length handed to setAbility and shown in the description; the tick window 5 to 19 used
     * by update and the renderers falls inside it.
     */
    private int duration = 20;
    private int damage = 15;
    /**
     * Initialised after duration, so it is 20 + 100 = 120. The description subtracts duration and
     * shows 100.
     */
    private int cooldown = duration + 100;
    /**
     * Used for the target search box, the canHit check, the value passed to setAbility and the
     * upper bound of the drawn armor-layer distance.
     */
    private float range = 10;
    /**
     * Before this tick the armor-layer and hand renderers draw a growing distance of twice the
     * current tick, and from this tick on they draw the full distance.
     */
    private int relativeMax = 10;
    /**
     * Targets already damaged by each caster's current cast. A caster's set is replaced on each
     * activation by that caster.
     */
    private final Map<Entity, Set<Entity>> hitTargetsByCaster = new WeakHashMap<>();

    /**
     * Every constructor argument goes to the superclass, including the cost, so the cost is set
     * where the ability is built. The damage, timing and range numbers come from the field
     * initialisers.
     */
    public GreenElectricalBurstAbility(String name, MobEffectCategory effectCategory, AbilityCategory categoryType, AbilityType abilityType, int defaultCost) {
        super(name, effectCategory, categoryType, abilityType, defaultCost);
    }

    @Override
    public List<Component> getDescription() {
        List<Component> description = new ArrayList<>();
        description.add(new TextComponent(String.valueOf(ChatFormatting.GRAY) + this.m_19482_().getString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        description.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        description.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // cooldown includes the cast itself, so removing duration gives the wait after the burst
        // ends: 120 - 20 = 100.
        description.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        description.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        description.add(new TextComponent(" "));
        description.add(new TextComponent(ChatFormatting.GRAY + "Burst of electrical energy that damages and slows enemies"));
        return description;
    }

    @Override
    public double getRange(LivingEntity pPlayer) {
        return this.range;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity player) {
        return this.isActive(player);
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.ELECTROCUTED;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyPresses) {
        AnimationHelper.playAnimation(player, PowerRangersAnimations.ELECTRICAL_BURST);
        // getRange returns a double, so it is cast back to float for setAbility.
        LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, (float) this.getRange(player));
        // Replaced after setAbility so the new cast starts with no recorded hits.
        this.hitTargetsByCaster.put(player, new HashSet<>());
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity entity = event.getEntityLiving();
        if (entity instanceof Player player) {
            // The lower bound of 5 lets the animation start before any damage, and the upper bound
            // of 20 matches duration. That gives 15 ticks in which hits can land.
            if (this.isActive(player) && this.getCurrentTick(player) >= 5 && this.getCurrentTick(player) < 20) {
                // Creates an empty set if this caster has no entry yet, so update works even
                // without a prior onActivate for this player.
                Set<Entity> hitTargets = this.hitTargetsByCaster.computeIfAbsent(player, p -> new HashSet<>());
                for (LivingEntity target : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
                    // Skips the caster, entities for which m_7307_ is true, armor stands whose
                    // m_31677_ is true, targets failing canHit at range, and anything already hit
                    // during this cast.
                    if (target != player && !player.m_7307_(target) && !(target instanceof ArmorStand && ((ArmorStand) target).m_31677_()) && player.canHit(target, range) && !hitTargets.contains(target)) {
                        // A target is recorded only when m_6469_ returns true, so a target whose
                        // damage was refused is tried again on later ticks of the window.
                        if (target.m_6469_(LegendsDamageSource.causeShockDamage(target, player, 40, false, true), damage)) {
                            // The sound is played at the caster once per successful hit, so
                            // several targets hit in the same tick play it several times.
                            LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTRIC_IMPACT, 1.0F, 1.0F);
                            DamageHelper.knockback(target, player, 0.25f);
                            // The effect is only added when the target's f_19853_.f_46443_ flag is
                            // false. Damage, sound and knockback do not check this flag.
                            if (!target.f_19853_.f_46443_) {
                                LegendsAbilities.addEffect(target, MobEffects.f_19597_, 40, 5);
                            }
                            // Adding the target here is what limits each target to one hit per
                            // cast. The set is cleared only by the next onActivate.
                            hitTargets.add(target);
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
        if (this.isActive(event.getLivingEntity()) && this.getCurrentTick(event.getLivingEntity()) >= 5 && this.getCurrentTick(event.getLivingEntity()) < 20 && event.getLivingEntity() instanceof AbstractClientPlayer player) {
            Color color = this.getEffectColor(event.getLivingEntity());
            float alpha = getAlpha(player, event.getPartialTicks());
            double distance = this.getCurrentTick(event.getLivingEntity()) < relativeMax ? Mth.m_14036_(this.getCurrentTick(event.getLivingEntity()) * 2, 0.0F, this.range) : this.range;
            event.getPoseStack().m_85836_();
            PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), distance, 0.3F, 6, color, alpha);
            event.getPoseStack().m_85849_();
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderHand(RenderHandEvent event, Player player) {
        super.renderHand(event, player);
        if (this.isActive(player) && this.getCurrentTick(player) >= 5 && this.getCurrentTick(player) < 20) {
            Color color = this.getEffectColor(player);
            float alpha = getAlpha(player, event.getPartialTicks());
            HitResult result = EntityHelper.getPosLookingAt(player, this.getRange(player));
            double distance = this.getCurrentTick(player) < this.relativeMax ? Mth.m_14008_(this.getCurrentTick(player) * 2, 0.0, player.m_146892_().m_82554_(result.m_82450_())) : player.m_146892_().m_82554_(result.m_82450_());
            // Uses smaller width and count arguments than the armor-layer draw (0.1 and 3 against
            // 0.3 and 6).
            PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), distance, 0.1F, 3, color, alpha);
        }
    }

    /**
     * A character implementing ILightningModifier supplies its own colour. Any other result from
     * getCharacter, including null (which fails instanceof), falls back to green.
     */
    public Color getEffectColor(final LivingEntity entity) {
        LegendsCharacter character = EntityHelper.getCharacter(entity, LegendsCharacter.class);
        if (character instanceof ILightningModifier) {
            return ((ILightningModifier) character).getEffectColor();
        }
        return Color.GREEN;
    }
}
