/*
 * Runs a dash-and-slash move that starts only when the item read in onActivate is
 * DRAGON_DAGGER_MM. onActivate registers the duration, cost, damage, cooldown and range with
 * LegendsAbilities and plays the ADVANCING_SLICE animation. After that, update runs on each
 * living-update event and reads getCurrentTick. Up to tick 10 it damages nearby living entities,
 * and on ticks 4 to 7 it pushes the player forward. getDescription builds the tooltip from the
 * same fields, and getRestrictiveState ties the restriction to isActive.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.client.RenderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class AdvancingSliceAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    private int duration = 20;
    private int damage = 30;
    /**
     * Total cooldown includes the 20-tick duration: 20 + 100 = 120.
     */
    private int cooldown = (duration + 100);
    /**
     * Used both to grow the search box around the player and as the reach passed to canHit.
     */
    private float range = 3.0F;

    public AdvancingSliceAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
    }

    @Override
    public List<Component> getDescription(){
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        // Shows only the wait after the move itself: 120 - 20 = 100 ticks, then formatted by
        // getTimeConverstion.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Advance forward and slice your foes with a powerful strike."));
        return list;
    }

    /**
     * The restriction holds exactly while isActive reports the ability as running for this entity.
     */
    @Override
    public boolean getRestrictiveState(LivingEntity player) {
        return this.isActive(player);
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> activeMap) {
        // The held item is checked first, so with any other item this method sets no cost,
        // cooldown or animation.
        if(player.m_21205_().m_41720_() == PowerRangerItems.DRAGON_DAGGER_MM.get()){
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.ADVANCING_SLICE);
        }
        else{
            // The warning is sent only to a ServerPlayer; for any other Player the else branch
            // does nothing.
            if(player instanceof ServerPlayer) {
                ((ServerPlayer)player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer)player).m_142081_());
            }
        }
    }

    /**
     * Always returns SLICING_DASH, whatever entity is passed in.
     */
    public SoundEvent getCastSound(LivingEntity player)
    {
        return PowerRangerSounds.SLICING_DASH;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        // The base update always runs first, even for non-players or when the ability is inactive.
        super.update(event);
        if(event.getEntityLiving() instanceof Player){
            Player player = (Player)event.getEntityLiving();
            if(isActive(player)){
                // The hit window covers every tick from the start through 10, and the box is
                // scanned again on each of those ticks. An entity that stays inside is therefore
                // passed to m_6469_ once per tick.
                if(this.getCurrentTick(player) <= 10){
                    List<LivingEntity> listOfHits = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.range));
                    for (LivingEntity entityLiving : listOfHits) {
                        // Skips the caster, entities for which m_7307_ is true, armor stands where
                        // m_31677_ is true, entities that canHit rejects at this range, and
                        // tamable animals whose m_142480_ is this player.
                        if (entityLiving == player || player.m_7307_(entityLiving) || (entityLiving instanceof ArmorStand && ((ArmorStand)entityLiving).m_31677_()) || !player.canHit(entityLiving, this.range) || (entityLiving instanceof TamableAnimal && ((TamableAnimal) entityLiving).m_142480_() == player)) continue;
                        // Particles spawn at the player, not at the target, once for each entity
                        // that passes the filter.
                        RenderHelper.spawnParticleAtEntity(player, ParticleTypes.f_123766_, 5, 0.5D, 0.2F, 0.2F, 0.2F, 2D, false);
                        // Damage comes from getDamage(player), the per-player value, not from the
                        // damage field directly.
                        entityLiving.m_6469_(LegendsDamageSource.causeSlashingDamage(entityLiving, player, 40, false, true), this.getDamage(player));
                        // Bleeding for 40 is applied only when the target's f_46443_ flag is false
                        // and EntityHelper reports blood.
                        if (!entityLiving.f_19853_.f_46443_ && EntityHelper.hasBlood(entityLiving)) {
                            EntityHelper.setBleeding(entityLiving, 40);
                        }
                    }
                }
                // Both branches share the tick window 4 to 7 (above 3, below 8) and the impairment
                // checks; they differ only on m_20142_. When it is true, m_6113_ is scaled by 15,
                // and when false by 25, along (0, 0, 1), followed by m_6674_ with the main hand.
                // An impaired player gets no push at all.
                if(player.m_20142_() && this.getCurrentTick(player) > 3 && this.getCurrentTick(player) < 8 && (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player))){
                    player.m_19920_((player.m_6113_() * 15F), new Vec3(0, 0, 1));
                    player.m_6674_(InteractionHand.MAIN_HAND);
                }
                else if(!player.m_20142_() && this.getCurrentTick(player) > 3 && this.getCurrentTick(player) < 8 && (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player))){
                    player.m_19920_((player.m_6113_() * 25F), new Vec3(0, 0, 1));
                    player.m_6674_(InteractionHand.MAIN_HAND);
                }
            }
        }
    }

}
