/*
 * Defines a shockwave ability. Once started with the dragon dagger held, each update grows a flat
 * box around the player from zero to full range over the active duration. Every eligible living
 * entity inside the box is damaged once per activation. hitTargetsByPlayer records, per player,
 * who has already been hit, and onActivate resets it so a new wave can hit the same targets again.
 * Client-only hooks draw a lightning area effect around the body and from the hand during ticks 5
 * to 19, tinted by the character's lightning modifier when it has one.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.interfaces.ILightningModifier;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class DragonWaveAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    private int duration = 20;
    private int damage = 25;
    /**
     * 20 + 100 = 120 in total; the tooltip shows the 100-tick remainder.
     */
    private int cooldown = duration + 100;
    private float range = 10;

    /**
     * Tick count below which the drawn radius grows as twice the current tick.
     */
    private int relativeMax = 10;

    /**
     * Targets hit by each player's current wave. A player's set is replaced on a successful onActivate.
     */
    private final Map<Player, Set<Entity>> hitTargetsByPlayer = Collections.synchronizedMap(new WeakHashMap<>());

    public DragonWaveAbility(String name, MobEffectCategory type, AbilityCategory categoryType, AbilityType abilityType, int cost) {
        super(name, type, categoryType, abilityType, cost);
    }

    @Override
    public List<Component> getDescription() {
        List<Component> description = new ArrayList<>();
        description.add(new TextComponent("" + ChatFormatting.GRAY + m_19482_().getString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        // The tooltip lists damage, and omits duration and range.
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        description.add(new TextComponent(" "));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Slam your Dragon Dagger into the ground to create a shockwave that damages enemies in range."));
        return description;
    }

    @Override
    public double getRange(LivingEntity entity) {
        return this.range;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity entity) {
        return this.isActive(entity);
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> modifiers) {
        if (player.m_21205_().m_41720_() == PowerRangerItems.DRAGON_DAGGER_MM.get()) {
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, (float) getRange(player));
            // A new empty set replaces the old one, so targets hit by the previous wave can be hit
            // again.
            hitTargetsByPlayer.put(player, new HashSet<>());
        } else {
            if (player instanceof ServerPlayer)
                ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.")
                        .m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player) {
            if (this.isActive(player)) {
                // The wave grows outward over the ability's duration
                float effectiveRange = Math.min(this.range, (float) getCurrentTick(player) / this.duration * this.range);
                // The box is only 2 high, from one below to one above the player's m_20186_, so
                // entities further up or down are missed.
                AABB waveBox = new AABB(player.m_20185_() - effectiveRange, player.m_20186_() - 1, player.m_20189_() - effectiveRange,
                        player.m_20185_() + effectiveRange, player.m_20186_() + 1, player.m_20189_() + effectiveRange);

                // computeIfAbsent supplies a set if the player has no entry, for example after the
                // weak map has dropped it.
                Set<Entity> hits = hitTargetsByPlayer.computeIfAbsent(player, p -> new HashSet<>());
                for (LivingEntity living : player.f_19853_.m_45976_(LivingEntity.class, waveBox)) {
                    if (living == player)
                        continue;
                    if (player.m_7307_(living))
                        continue;
                    if (hits.contains(living))
                        continue;
                    if (living instanceof ArmorStand && ((ArmorStand) living).m_31677_())
                        continue;
                    // A target is recorded only when m_6469_ returns true, so one whose hurt call
                    // returns false is tried again on later ticks. Slowness is added only after a
                    // successful hit.
                    if (living.m_6469_(LegendsDamageSource.causeShockDamage(living, player, 40, false, true), (float) this.damage)) {
                        LegendsAbilities.addEffect(living, MobEffects.f_19597_, 40, 5);
                        hits.add(living);
                    }
                }
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event) {
        super.renderArmorLayerPost(event);
        // Draws only during ticks 5 to 19 of the active window, and only for client player
        // entities.
        if (this.isActive(event.getLivingEntity()) && getCurrentTick(event.getLivingEntity()) >= 5 && getCurrentTick(event.getLivingEntity()) < 20 && event.getLivingEntity() instanceof AbstractClientPlayer player) {
            Color color = this.getEffectColor(event.getLivingEntity());
            float alpha = this.getAlpha(player, event.getPartialTicks());
            // Below tick 10 the radius is tick*2 clamped to 0..range, otherwise range. At tick 5
            // the product is already 10, so with range 10 every drawn tick uses 10.
            double dis = getCurrentTick(event.getLivingEntity()) < relativeMax ? Mth.m_14036_(getCurrentTick(event.getLivingEntity()) * 2, 0, this.range) : this.range;
            event.getPoseStack().m_85836_();
            PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), dis, 0.3f, 6, color, alpha);
            event.getPoseStack().m_85849_();
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderHand(RenderHandEvent event, Player player) {
        super.renderHand(event, player);
        if (this.isActive(player) && getCurrentTick(player) >= 5 && getCurrentTick(player) < 20) {
            Color color = this.getEffectColor(player);
            float alpha = this.getAlpha(player, event.getPartialTicks());
            // The beam length is the distance from the player's m_146892_ point to the looked-at
            // point within getRange. Below tick 10 it is capped at tick*2: at tick 3 with a point
            // 8 away, clamp(6, 0, 8) gives 6.
            HitResult look = EntityHelper.getPosLookingAt(player, this.getRange(player));
            double dist = getCurrentTick(player) < relativeMax ?
                    Mth.m_14008_(getCurrentTick(player) * 2, 0, player.m_146892_().m_82554_(look.m_82450_()))
                    : player.m_146892_().m_82554_(look.m_82450_());
            PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), dist, 0.1f, 3, color, alpha);
        }
    }

    /**
     * Uses the character's own effect colour when it implements ILightningModifier, otherwise
     * green. getCharacter is called twice, once for the test and once for the cast.
     */
    public Color getEffectColor(LivingEntity livingEntity) {
        return EntityHelper.getCharacter(livingEntity, LegendsCharacter.class) instanceof ILightningModifier ?
                ((ILightningModifier) EntityHelper.getCharacter(livingEntity, LegendsCharacter.class)).getEffectColor()
                : Color.GREEN;
    }

}
