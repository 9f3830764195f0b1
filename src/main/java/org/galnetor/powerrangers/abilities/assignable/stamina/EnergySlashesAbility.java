/*
 * Runs a sword ability that fires four EnergySlashEntity projectiles and also damages nearby
 * enemies while it lasts. It works only when the compared item is POWER_SWORD_MM. onActivate
 * registers the ability through LegendsAbilities.setAbility for duration ticks and plays the
 * ENERGY_SLASHES animation. After that, update runs each living tick: it calls summonSlash on
 * ticks 1, 11, 21 and 31, and on every active tick it damages non-allied living entities within
 * range. The fields duration, damage, cooldown and range are shared by the description, the
 * activation and the per-tick logic. When CHARGED_SWORD is in use, the damage goes up in both
 * paths.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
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
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.EnergySlashEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class EnergySlashesAbility extends LegendsAssignableAbility {
    /**
     * 32 ticks is just long enough for the last slash, which spawns on tick 31.
     */
    private int duration = 32;
    private int damage = 10;
    /**
     * Stored as 72 and passed whole to setAbility; getDescription subtracts duration again, so the
     * book shows 40 ticks.
     */
    private int cooldown= duration+40;
    /**
     * Used three ways: it grows the player's box for the aura search, it is the reach given to
     * canHit, and it is handed to setAbility.
     */
    private float range = 3;
   

    public EnergySlashesAbility(String name, MobEffectCategory type, AbilityCategory categoryType, AbilityType abilityType, int defaultCost) {
    	super(name, type, categoryType, abilityType, defaultCost);
    }

    @Override
    public String getAbbreviatedName() {
        return "Energy Slash";
    }

    @Override
    public List<Component> getDescription() {
        List<Component> outputList = new ArrayList<>();
        outputList.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        // cooldown minus duration, 72 - 32 = 40 ticks, is the value passed for display.
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown-duration)));
        outputList.add(new TextComponent(" "));
        outputList.add(new TextComponent(ChatFormatting.GRAY + "Create 4 Energy Slashes to slash your foes."));
        return  outputList;
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.ENERGY_SLASHES;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keyBindStates) {
    	//the power sword with an active charged sword gives higher damage
    	if (PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_SWORD.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
    		// With the charged sword the stored damage is 10 + 2 = 12. This value feeds
    		// getDamage(player) in the aura loop; the projectiles use their own bonus in
    		// summonSlash.
    		LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage+2.0f, cooldown, range);
    		AnimationHelper.playAnimation(player, PowerRangersAnimations.ENERGY_SLASHES);
    	}else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
    		// Without CHARGED_SWORD the base damage of 10 is registered.
    		LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, range);
    		AnimationHelper.playAnimation(player, PowerRangersAnimations.ENERGY_SLASHES);
    	}else if (player instanceof ServerPlayer) {
    		((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED,ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
    	}
    }

    /**
     * Checks the held item and CHARGED_SWORD again on every call. If the sword is swapped out
     * partway through, later slashes are skipped; if the charge ends, later slashes use base
     * damage.
     */
    private void summonSlash(Player player) {
		// Entities are created and added only inside this f_46443_ guard.
		if (!player.f_19853_.f_46443_) {
    		if (PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_SWORD.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
    			// A charged slash carries damage + 5 = 15, which differs from the 12 registered in
    			// onActivate.
    			EnergySlashEntity energySlash = new EnergySlashEntity(player.f_19853_, player, damage+5);
    			energySlash.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0f, 4.0f, 1.0f);
    			energySlash.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
				player.f_19853_.m_7967_(energySlash);
    		}else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
    			EnergySlashEntity energySlash = new EnergySlashEntity(player.f_19853_, player, damage);
    			energySlash.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0f, 4.0f, 1.0f);
    			energySlash.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
				player.f_19853_.m_7967_(energySlash);
    		}
		}
		// This call sits outside the guard, so it runs on each call, on both sides, even when no
		// slash was spawned.
		player.m_6674_(InteractionHand.MAIN_HAND);
	}
    
	@Override
	public void update(LivingEvent.LivingUpdateEvent event) {
		super.update(event);
		if((event.getEntityLiving()) instanceof Player player) {
			if (this.isActive(player)) {	
				// Each equality matches one tick value. The four checks are 10 ticks apart, so
				// four slashes come out of one activation.
				if(this.getCurrentTick(player) == 1) {
					summonSlash(player);
				}
				if(this.getCurrentTick(player) == 11) {
					summonSlash(player);
				}
				if(this.getCurrentTick(player) == 21) {
					summonSlash(player);
				}
				if(this.getCurrentTick(player) == 31) {
					summonSlash(player);
				}
				//detect and damage nearby entities
				for (LivingEntity entityListFinder : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range))) {
					// Keeps the caster out of its own aura.
					if (!(entityListFinder == player)) {
						if (!(player.m_7307_(entityListFinder))) { //not allied with player
							if (!(entityListFinder instanceof ArmorStand) || !((ArmorStand) entityListFinder).m_31677_()) { //skip marker armor stands
								if (player.canHit(entityListFinder, range)) {
									// Any TamableAnimal whose m_142480_ is the player is left
									// alone; every other entity that passes the earlier checks
									// takes piercing damage of getDamage(player).
									if (!(entityListFinder instanceof TamableAnimal) || !(((TamableAnimal) entityListFinder).m_142480_() == player)) { //not owned by player 
										entityListFinder.m_6469_(LegendsDamageSource.causePiercingDamage(entityListFinder, player, 40, false, false), this.getDamage(player));
									}
								}
						    }
						}
					}
				}
			}
		}
	}
}
