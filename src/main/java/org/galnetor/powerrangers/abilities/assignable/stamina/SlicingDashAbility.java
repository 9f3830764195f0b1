/*
 * Runs a sword dash ability that only starts when the player's held item matches POWER_SWORD_MM,
 * with a cheaper, stronger variant while CHARGED_SWORD is in use. onActivate stores duration,
 * cost, damage, cooldown and range through LegendsAbilities.setAbility and plays the SLICING_DASH
 * animation. After that, each update while the ability is active damages nearby valid targets and,
 * in a short tick window, pushes the player. getRestrictiveState reports the ability as
 * restrictive for exactly as long as isActive is true.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class SlicingDashAbility extends LegendsAssignableAbility implements IRestictiveAbility {

    private int duration = 20;
    private int damage = 20;
    /**
     * Cooldown is derived from duration: 20 + 100 = 120 ticks, and the description subtracts
     * duration again, so its Cooldown line shows the 100-tick remainder.
     */
    private int cooldown = duration + 100;
    private float range = 2F;
    private int relativeMax = 10;

    public SlicingDashAbility(String name, MobEffectCategory effectType, AbilityCategory category, AbilityType type, int cost) {
        super(name, effectType, category, type, cost);
    }

    /**
     * Builds the tooltip lines in a fixed order: name, category, type, cost, stats, a blank spacer
     * line and the flavour text. The figures come from the fields, so they show the base cost and
     * damage rather than the CHARGED_SWORD variant.
     */
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown - duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Dash forward as you slice your foes in half."));
        return list;
    }

    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    public void onActivate(Player player, Map<Integer, Boolean> keys) {
        // The CHARGED_SWORD branch is tested first because it also needs the sword check;
        // reversing the two branches would make the plain sword branch catch every charged case.
        if (PlayerHelper.isAbilityInUse(player, (LegendsAbility) PowerRangerAbilities.CHARGED_SWORD.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
            // The charged variant replaces the default cost with a fixed 35 and adds 5 to damage,
            // so 20 becomes 25.0F; duration, cooldown and range stay the same.
            LegendsAbilities.setAbility(player, this, duration, 35, damage + 5.0F, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.SLICING_DASH);
        } else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_SWORD_MM.get()) {
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.SLICING_DASH);
        } else if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), serverPlayer.m_142081_());
        }
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.SLICING_DASH;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if (event.getEntityLiving() instanceof Player player && isActive(player)) {
            // Targets are every LivingEntity in the region from m_142469_() widened by
            // getRange(player), queried again on every active tick.
            for (LivingEntity entity : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(getRange(player)))) {
                // Skips the player itself, any entity for which m_7307_ is true, armor stands with
                // m_31677_ set, and anything canHit rejects at the same range.
                if (entity != player && !player.m_7307_(entity) && (!(entity instanceof ArmorStand) || !((ArmorStand) entity).m_31677_()) && player.canHit(entity, getRange(player))) {
                    // A TamableAnimal is spared only when its m_142480_() is this player; other
                    // owners' pets are still hit.
                    if ((!(entity instanceof TamableAnimal) || ((TamableAnimal) entity).m_142480_() != player)) {
                        // Bleeding for 40 ticks is added only when the damage call returns true,
                        // only when f_46443_ is false, and only for entities EntityHelper reports
                        // as having blood.
                        if (entity.m_6469_(LegendsDamageSource.causePiercingDamage(entity, player, 40, false, false), getDamage(player))) {
                            if (!entity.f_19853_.f_46443_ && EntityHelper.hasBlood(entity)) {
                                EntityHelper.setBleeding(entity, 40);
                            }
                        }
                    }
                }
            }

            // Push the player along during the early ticks of the dash
            int ticks = getCurrentTick(player);
            // The strict bounds allow ticks 4, 5, 6 and 7 only, so the push runs on four updates.
            if (ticks > 3 && ticks < 8) {
                // Passes only when the player is neither mobility- nor movement-impaired.
                if (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                    // The branch depends on whether m_20154_().f_82480_ exceeds 0.8 and on
                    // m_20142_(). The multiplier on m_6113_() is 2 with vector (0, 0.1, 0), 4 with
                    // (0, 1, 0), or 50 with (0, 0, 1) in the fallback case.
                    if (player.m_20154_().f_82480_ > 0.8 && player.m_20142_()) {
                        player.m_19920_(player.m_6113_() * 2, new Vec3(0, 0.1, 0));
                    } else if (player.m_20154_().f_82480_ > 0.8 && !player.m_20142_()) {
                        if (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                            player.m_19920_(player.m_6113_() * 4, new Vec3(0, 1, 0));
                        }
                    } else {
                        if (!EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                            player.m_19920_(player.m_6113_() * 50, new Vec3(0, 0, 1));
                        }
                    }
                    // m_6674_ with the main hand runs on every push tick, inside the impairment
                    // guard, so impaired players get neither the push nor this call.
                    player.m_6674_(InteractionHand.MAIN_HAND);
                }
            }
        }
    }

}
