/*
 * Runs a kick ability that starts without any item check: onActivate registers it for 20 ticks
 * through setAbility and plays the FLASH_KICK animation. While it is active, update calls
 * setDistance with range on each tick. Inside the f_46443_ guard, on ticks 6 to 14, it searches a
 * box built from the player's box and the look vector. Each non-allied target there that accepts
 * the bludgeoning damage then gets a sound, two effects and a 1-in-2 chance of having its
 * abilities reset. getRestrictiveState reports the restriction for exactly as long as isActive
 * holds.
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
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class FlashKickAbility extends LegendsAssignableAbility implements IRestictiveAbility {

	private int duration = 20;
	private int damage = 25;
	/**
	 * Stored as 80 for setAbility; the description shows 80 - 20 = 60 ticks.
	 */
	private int cooldown = duration + 60;
	/**
	 * Used as the reach given to canHit and as the scale for the look vector in the hit box.
	 */
	private float range = 7;

	public FlashKickAbility(String name, MobEffectCategory type, AbilityCategory categoryType,
			AbilityType abilityType) {
		// Unlike EnergySlashesAbility, the cost is fixed here at 25 instead of being a constructor
		// argument.
		super(name, type, categoryType, abilityType, 25);
	}

	@Override
	public List<Component> getDescription() {
		List<Component> outputList = new ArrayList<>();
		outputList.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
		outputList.add(new TextComponent(
				ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
		outputList.add(new TextComponent(
				ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
		outputList
				.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
		outputList.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
		outputList.add(new TextComponent(
				ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
		outputList.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE
				+ BookOfLegends.getTimeConverstion(cooldown - duration)));
		outputList.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
		outputList.add(new TextComponent(" "));
		outputList.add(new TextComponent(ChatFormatting.GRAY
				+ "Perform a swift kick that flashes forward, damaging and disorienting enemies in its path. Chance to cancel the opponents move."));
		return outputList;
	}

	@Override
	public boolean getRestrictiveState(LivingEntity livingEntity) {
		// Ties the IRestictiveAbility state to isActive, so it ends at the same moment the ability
		// does.
		return isActive(livingEntity);
	}

	@Override
	public SoundEvent getCastSound(LivingEntity entity) {
		return LegendsSounds.SWING;
	}

	@Override
	public void onActivate(Player player, Map<Integer, Boolean> keyBindStates) {
		LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, range);
		AnimationHelper.playAnimation(player, PowerRangersAnimations.FLASH_KICK);
	}

	@Override
	public void update(LivingEvent.LivingUpdateEvent event) {
		super.update(event);
		if ((event.getEntityLiving()) instanceof Player) {
			Player player = (Player) (event.getEntityLiving());
			if (this.isActive(player)) {
				double distance = range;
				// Called on every active tick, including the ticks outside the hit window.
				this.setDistance(player, distance, false);
				// check for entity hit
				Vec3 playerLook = player.m_20252_(1.0F);
				// The strict bounds give ticks 6 through 14, nine ticks; a target may be hit on
				// each of them.
				if (!player.f_19853_.f_46443_ && this.getCurrentTick(player) > 5 && this.getCurrentTick(player) < 15) {
					AABB aabb = player.m_142469_()
							.m_82369_(playerLook.m_82542_(distance, distance, distance));
					for (LivingEntity entityListFinder : player.f_19853_.m_45976_(LivingEntity.class, aabb)) {
						if (!(entityListFinder == player)) {
							if (!(player.m_7307_(entityListFinder))) { // not allied with player
								if (!(entityListFinder instanceof ArmorStand) || !((ArmorStand) entityListFinder).m_31677_()) { // skip marker armor stands
									if (player.canHit(entityListFinder, range)) {
										// The sound, effects and reset follow only when m_6469_
										// returns true.
										if (entityListFinder.m_6469_(
												LegendsDamageSource.causeBludgeoningDamage(entityListFinder,
														player, 40, false, false),
												damage)) {
											LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.KICKS, 0.1f, 1.0f);
											if (!entityListFinder.f_19853_.f_46443_) {
												// Two effects of 40 ticks each, with the numbers 4
												// and 60 passed as the last argument.
												LegendsAbilities.addEffect(entityListFinder, MobEffects.f_19597_, 40, 4);
												LegendsAbilities.addEffect(entityListFinder, (MobEffect) PowerRangerAbilities.FLASH_EFFECT.get(), 40, 60);
											}
											// nextInt(2) returns 0 or 1, so the reset happens on
											// half the successful hits on average. It also needs
											// m_5776_ to be false for the target's level.
											if (player.f_19853_.f_46441_.nextInt(2) == 0 && !entityListFinder.f_19853_.m_5776_()) { //50% chance to disable abilities
												LegendsAbilities.resetAbilities(entityListFinder);
												// The same effect is applied again with 10 in place
												// of 4 after the reset.
												LegendsAbilities.addEffect(entityListFinder, MobEffects.f_19597_, 40, 10);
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
	}
}
