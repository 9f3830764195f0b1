/*
 * Runs a kick ability that starts without any item check: onActivate registers it for 20 ticks
 * through setAbility and plays the FRONT_KICK animation. While it is active, update calls
 * setDistance on each tick. Inside the f_46443_ guard, while the tick is below 10, it damages
 * non-allied living entities in a box built from the player's box and the look vector scaled by
 * range. Each hit that m_6469_ accepts plays a kick sound and applies one 40-tick effect. The flow
 * matches FlashKickAbility, but with an earlier hit window, no random ability reset, and a cost of
 * 15.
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
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class FrontKickAbility extends LegendsAssignableAbility implements IRestictiveAbility {

	private int duration = 20;
	private int damage = 30;
	/**
	 * Stored as 100 for setAbility; the description shows 100 - 20 = 80 ticks.
	 */
	private int cooldown = duration + 80;
	/**
	 * Serves both as the canHit reach and as the scale on the look vector.
	 */
	private float range = 6;
	
	public FrontKickAbility(String name, MobEffectCategory type, AbilityCategory categoryType,
			AbilityType abilityType) {
		// The cost is fixed here at 15.
		super(name, type, categoryType, abilityType, 15);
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
		outputList.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown-duration)));
		outputList.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
		outputList.add(new TextComponent(" "));
		outputList.add(new TextComponent(ChatFormatting.GRAY + "Front Kick your opponent, dealing damage and slowing them."));
		return  outputList;
	}

	@Override
	public boolean getRestrictiveState(LivingEntity livingEntity) {
		// The restriction holds for exactly as long as isActive does.
		return isActive(livingEntity);
	}

	@Override
	public SoundEvent getCastSound(LivingEntity entity) {
		return LegendsSounds.SWING;
	}

	@Override
	public void onActivate(Player player, Map<Integer, Boolean> keyBindStates) {
		LegendsAbilities.setAbility(player, this, duration, this.getDefaultCost(), damage, cooldown, range);
		AnimationHelper.playAnimation(player, PowerRangersAnimations.FRONT_KICK);
	}
	
	@Override
	public void update(LivingEvent.LivingUpdateEvent event) {
		super.update(event);
		if((event.getEntityLiving()) instanceof Player) {
			Player player = (Player)(event.getEntityLiving());
			if (this.isActive(player)) {	
				double distance = range;
				// Runs on every active tick, including those after the hit window closes.
				this.setDistance(player, distance, false);
				//check for entity hit
				Vec3 playerLook = player.m_20252_(1.0F);
				// Only ticks below 10 can deal damage; the remaining ticks of the 20-tick duration
				// only keep the restriction and the distance updates running.
				if(!player.f_19853_.f_46443_ && this.getCurrentTick(player) < 10) {
					// With a look of (1, 0, 0) and range 6 the scaled vector is (6, 0, 0).
					AABB aabb = player.m_142469_().m_82369_(playerLook.m_82542_(distance, distance, distance));
					for (LivingEntity entityListFinder : player.f_19853_.m_45976_(LivingEntity.class, aabb)) {
						if (!(entityListFinder == player)) {
							if (!(player.m_7307_(entityListFinder))) { //not allied with player
								if (!(entityListFinder instanceof ArmorStand) || !((ArmorStand) entityListFinder).m_31677_()) { //skip marker armor stands
									if (player.canHit(entityListFinder, range)) {
										// A target inside the box can be hit again on each tick of
										// the window, as long as m_6469_ returns true.
										if (entityListFinder.m_6469_(LegendsDamageSource.causeBludgeoningDamage(entityListFinder, player, 40, false, false), damage)) {
											LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.KICKS, 0.1f, 1.0f);
											if (!entityListFinder.f_19853_.f_46443_) {
												// Only this effect is applied, for 40 ticks with 8
												// as the last argument; this ability has no random
												// reset.
												LegendsAbilities.addEffect(entityListFinder, MobEffects.f_19597_, 40, 8);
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
