/*
 * Implements a 40-tick area attack. Activation registers the ability and plays a cast sound. Then,
 * on update ticks 1 to 39, it shocks and debuffs living entities within range, and while the
 * player's f_20911_ flag is set it may fire small green orbs. On the client, two render hooks draw
 * lightning in the same tick window: a field on the armor layer that grows to full range, and a
 * beam from the hand toward the point being looked at. getEffectColor tints both, and the cast,
 * loop and end hooks supply lightning sounds.
 */
package org.galnetor.powerrangers.abilities.assignable.ultimate;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.client.events.RenderLayerEvent;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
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
import net.minecraft.sounds.SoundEvents;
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

import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.client.PowerRangersClientUtil;

public class DragonEnergySurgeAbility extends LegendsAssignableAbility
{
    /**
     * update and both render hooks check getCurrentTick < 40 separately, matching this value.
     */
    private int duration = 40;
    private int damage = 17;
    /**
     * Active time plus one minute: 40 + 1200 = 1240 ticks, shown in the tooltip as 1200.
     */
    private int cooldown = duration + 20 * 60;
    /**
     * Used as the search radius, the canHit range and the full radius of the armor-layer
     * lightning, and through getRange as the range given to setAbility and the reach of the hand
     * beam.
     */
    private float range = 10;
    /**
     * While the current tick is below this value, both render hooks grow the lightning distance;
     * from tick 10 on, they draw the full distance.
     */
    private int relativeMax = 10;

    public DragonEnergySurgeAbility(String name, MobEffectCategory effectCategory, AbilityCategory categoryType, AbilityType type)
    {
        super(name, effectCategory, categoryType, type, 0);
    }

    public List<Component> getDescription()
    {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        // Only the direct-hit part of this line reads the damage field; the 68 figure is fixed
        // text.
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + "68 over 2 seconds +" + damage + " on direct hit"));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Surge with the power of the dragon and unleash electric energy around you. Swing your hand to shoot small green orbs that deal extra damage."));
        return list;
    }

    /**
     * Returns the field, so the range given to setAbility and the reach used in renderHand are
     * both 10.
     */
    @Override
    public double getRange(LivingEntity entity)
    {
        return this.range;
    }

    public void onActivate(Player playerEntity, Map<Integer, Boolean> map)
    {
        LegendsAbilities.setAbility(playerEntity, this, this.duration, this.getDefaultCost(), damage, cooldown, (float) this.getRange(playerEntity));
        LegendsSounds.playSoundAtEntity(playerEntity, PowerRangerSounds.DRAGON_ZORD, 5, 1);
    }

    public SoundEvent getCastSound(LivingEntity entity)
    {
        return LegendsSounds.LIGHTNING_START;
    }

    public SoundEvent getLoopSound(LivingEntity entity)
    {
        return LegendsSounds.LIGHTNING_LOOP;
    }

    public boolean canPlayLoopSound(LivingEntity entity)
    {
        // The loop sound plays only after tick 10, and only when f_19797_ is divisible by 20 (for
        // example 20, 40 or 60), so at most once every 20 values of that counter.
        return this.getCurrentTick(entity) > 10 && entity.f_19797_ % 20 == 0;
    }

    public SoundEvent getEndSound(LivingEntity entity)
    {
        return LegendsSounds.LIGHTNING_END;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event)
    {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player)
        {
            // The window covers ticks 1 through 39, so a target can take damage on up to 39 ticks.
            if (isActive(player) && this.getCurrentTick(player) >= 1 && this.getCurrentTick(player) < 40)
            {

                // The search repeats on every tick in the window, so the same target can be hit
                // again on later ticks.
                for (LivingEntity targetEntity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.range)))
                {
                    if (targetEntity == player || player.m_7307_(targetEntity))
                        continue;

                    if (targetEntity instanceof ArmorStand && ((ArmorStand) targetEntity).m_31677_())
                        continue;

                    if (!player.canHit(targetEntity, this.range))
                        continue;
                    if (targetEntity.m_6469_(LegendsDamageSource.causeShockDamage(targetEntity, player, 40, false, true), this.damage))
                    {
                        // When the target's level flag is true, the loop moves on after the damage
                        // call, so the sound and effects below apply only when that flag is false.
                        if (targetEntity.f_19853_.f_46443_)
                            continue;
                        LegendsSounds.playSoundAtEntity(player, LegendsSounds.ELECTRIC_IMPACT, 0.2f, 1);
                        LegendsAbilities.addEffect(targetEntity, MobEffects.f_19597_, 40, 2);
                        // Both effects last 40 ticks, with amplifiers 2 and 5.
                        LegendsAbilities.addEffect(targetEntity, MobEffects.f_19613_, 40, 5);
                    }
                }

                // While f_20911_ is set, each tick in the window rolls separately for an orb.
                if (player.f_20911_)
                {
                    // nextInt(10) yields 0 to 9 and only 1 fires, a 1-in-10 chance per tick, or
                    // about one orb for every ten qualifying ticks.
                    int rand = player.f_19853_.f_46441_.nextInt(10);
                    if (rand == 1)
                    {
                        SmallGreenOrbEntity entity = new SmallGreenOrbEntity(player.f_19853_, player, 5.0D);
                        // Aims the orb using the player's two rotation values, with 0.0, 3.5 and
                        // 0.0 as the remaining arguments.
                        entity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.5F, 0.0F);
                        player.f_19853_.m_7967_(entity);
                        LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11874_, 1.0F, 1.0F);
                    }
                }
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderArmorLayerPost(RenderLayerEvent.Armor.Post event)
    {
        super.renderArmorLayerPost(event);
        // Uses the same tick window as update, so the lightning is drawn only on ticks that can
        // deal damage.
        if (isActive(event.getLivingEntity()) && this.getCurrentTick(event.getLivingEntity()) >= 1 && this.getCurrentTick(event.getLivingEntity()) < 40)
        {
            if (event.getLivingEntity() instanceof AbstractClientPlayer player)
            {
                Color color = getEffectColor(event.getLivingEntity());
                float alpha = this.getAlpha(player, event.getPartialTicks());
                // While the tick is below relativeMax, the radius is tick * 2 clamped to 0..range.
                // For example, tick 3 gives 6, tick 5 gives 10, and tick 7 gives 14, clamped to
                // 10. From tick 10 on, the full range is used.
                double distance = this.getCurrentTick(event.getLivingEntity()) < this.relativeMax ? Mth.m_14036_(this.getCurrentTick(event.getLivingEntity()) * 2, 0.0F, this.range) : this.range;
                // The push and pop pair keeps pose changes from these two draws off the stack for
                // the rest of the armor rendering.
                event.getPoseStack().m_85836_();
                // Two passes use the same distance and alpha: a thinner one (0.1, 4) in a fixed
                // color, then a wider one (0.3, 6) in the effect color.
                PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), distance, 0.1F, 4, new Color(10026904), alpha);
                PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), distance, 0.3F, 6, color, alpha);
                event.getPoseStack().m_85849_();
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderHand(RenderHandEvent event, Player player)
    {
        super.renderHand(event, player);
        if (isActive(player) && this.getCurrentTick(player) >= 1 && this.getCurrentTick(player) < 40)
        {
            Color color = getEffectColor(player);
            float alpha = this.getAlpha(player, event.getPartialTicks());
            HitResult hitResult = EntityHelper.getPosLookingAt(player, this.getRange(player));
            // The beam length is the distance from m_146892_ to the hit location found within
            // range. During the first 10 ticks it is capped at tick * 2: with a target 7 away,
            // tick 2 gives 4, and tick 6 gives min(12, 7) = 7.
            double distance = this.getCurrentTick(player) < this.relativeMax ? Mth.m_14008_(this.getCurrentTick(player) * 2, 0.0D, player.m_146892_().m_82554_(hitResult.m_82450_())) : player.m_146892_().m_82554_(hitResult.m_82450_());
            PowerRangersClientUtil.renderLightningAOE(event.getPoseStack(), event.getMultiBufferSource(), player, event.getPackedLight(), distance, 0.2F, 1, color, alpha);
        }
    }

    public Color getEffectColor(LivingEntity entity)
    {
        // A character implementing ILightningModifier supplies its own color; any other character,
        // or none, falls back to green.
        if (EntityHelper.getCharacter(entity, LegendsCharacter.class) instanceof ILightningModifier aura)
            return aura.getEffectColor();
        return Color.GREEN;
    }
}
